/*
 * Binds the generic use case to the cart command and output types.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

import br.com.obsano.b2b.application.UseCase;

public abstract class CreateCarrinhoUseCase extends UseCase<CreateCarrinhoCommand, CreateCarrinhoOutput> {

}
