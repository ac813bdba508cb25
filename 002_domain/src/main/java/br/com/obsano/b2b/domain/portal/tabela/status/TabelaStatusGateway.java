/*
 * Port for loading one table status by its ID, or every status that belongs to a given table.
 */
package br.com.obsano.b2b.domain.portal.tabela.status;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.List;

public interface TabelaStatusGateway {

    TabelaStatus findByID(TabelaStatusID statusID);

    List<TabelaStatus> findAllByTabelaID(TabelaID tabelaID);

}
