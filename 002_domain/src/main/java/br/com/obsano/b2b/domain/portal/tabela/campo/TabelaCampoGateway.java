/*
 * Port for loading all fields of one table by its TabelaID, returned as a list of TabelaCampo.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.List;

public interface TabelaCampoGateway {

    List<TabelaCampo> findByTabelaId(TabelaID tabelaId);

}
