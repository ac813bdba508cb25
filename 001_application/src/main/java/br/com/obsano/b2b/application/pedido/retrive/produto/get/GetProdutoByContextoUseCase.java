/*
 * Abstract entry point for the single-product lookup, taking a GetProdutoCommand and returning one
 * ProdutoOutput; DefaultGetProdutoByContextoUseCase implements it.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.pedido.retrive.produto.GetProdutoCommand;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.ProdutoOutput;

public abstract class GetProdutoByContextoUseCase extends UseCase<GetProdutoCommand, ProdutoOutput> {
}
