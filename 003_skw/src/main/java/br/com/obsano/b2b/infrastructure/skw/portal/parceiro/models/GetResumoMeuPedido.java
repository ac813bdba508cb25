/*
 * Holds the table row index of the order whose summary is requested.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.models;

import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

public class GetResumoMeuPedido {

    TabelaRegistroIndice indice;

    public TabelaRegistroIndice getIndice() {
        return indice;
    }
}
