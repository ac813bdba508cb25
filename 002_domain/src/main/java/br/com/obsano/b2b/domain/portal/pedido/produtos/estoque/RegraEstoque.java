/*
 * Base for rules that derive a ProdutoEstoque from a ProdutoContexto; each concrete subclass
 * supplies calculaEstoque.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos.estoque;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoEstoque;

public abstract class RegraEstoque {

	public abstract ProdutoEstoque calculaEstoque(final ProdutoContexto contexto);

}
