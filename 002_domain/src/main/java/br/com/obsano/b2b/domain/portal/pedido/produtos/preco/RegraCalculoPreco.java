/*
 * Base for price rules: each subclass builds a ProdutoPreco from the ProdutoContexto passed to
 * calculo.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos.preco;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;

public abstract class RegraCalculoPreco {
	
	public abstract ProdutoPreco calculo(final ProdutoContexto contexto);

}
