/*
 * Base for rules that return a local string from a ProdutoContexto.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos.local;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;

public abstract class RegraLocal {

	public abstract String buscaLocal(final ProdutoContexto contexto);

}
