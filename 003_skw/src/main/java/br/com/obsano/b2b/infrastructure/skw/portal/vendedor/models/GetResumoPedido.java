/*
 * The body of the order summary request, carrying only the index of the row to summarize.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vendedor.models;

import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

public class GetResumoPedido {

	TabelaRegistroIndice indice;

	public GetResumoPedido() {
	}
	public TabelaRegistroIndice getIndice() {
		return indice;
	}

}
