/*
 * Port for loading product units. getUnidades returns the set of units for a ProdutoContexto, and
 * getUnidade looks up one unit by id for a given order, product record and set of table arguments.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos.unidades;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoUnidade;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastro;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;

import java.util.Set;

public interface ProdutoUnidadeGateway {

	public Set<ProdutoUnidade> getUnidades(final ProdutoContexto contexto);
	public ProdutoUnidade getUnidade(final NovoPedido novoPedido,
									 final ProdutoCadastro produtoCadastro,
									 final String unidadeID,
									 final Set<TabelaArgumentoContexto> argumentosContexto);
	
}
