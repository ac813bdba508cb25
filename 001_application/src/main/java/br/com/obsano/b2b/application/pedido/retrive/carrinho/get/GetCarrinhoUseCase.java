/*
 * Binds the generic use case to a cart-lookup command and cart output.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.outputs.CarrinhoOutput;

public abstract class GetCarrinhoUseCase extends UseCase<GetCarrinhoCommand, CarrinhoOutput> {
}
