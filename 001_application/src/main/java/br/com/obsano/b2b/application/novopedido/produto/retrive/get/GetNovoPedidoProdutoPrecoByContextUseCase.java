/*
 * Fixes the use-case types for the price-and-stock lookup, reusing the product command.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetNovoPedidoProdutoPrecoByContextUseCase extends UseCase<GetNovoPedidoProdutoCommand, NovoPedidoProdutoOutput> {
}
