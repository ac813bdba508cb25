/*
 * Port that loads all sort options registered for a given table.
 */
package br.com.obsano.b2b.domain.portal.tabela.ordenacao;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.List;

public interface TabelaOrdenacaoGateway {
    List<TabelaOrdenacao> findByTabelaId(final TabelaID tabelaID);
}
