/*
 * Fixes the paged use-case types for product listing: it takes a product command plus page and
 * size.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.application.PageUseCase;

public abstract class GetNovoPedidoProdutoByContextUseCase extends PageUseCase<GetNovoPedidoProdutoCommand, TabelaDadosProdutoOutput> {
}
