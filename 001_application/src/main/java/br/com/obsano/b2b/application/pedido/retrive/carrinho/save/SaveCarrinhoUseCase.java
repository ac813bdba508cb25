/*
 * Abstract use case that binds the cart save operation to UseCase, with CreateCarrinhoCommand as
 * input and CreateCarrinhoOutput as result; subclasses provide execute.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.save;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.novopedido.carrinho.CreateCarrinhoCommand;
import br.com.obsano.b2b.application.novopedido.carrinho.CreateCarrinhoOutput;

public abstract class SaveCarrinhoUseCase
        extends UseCase<CreateCarrinhoCommand, CreateCarrinhoOutput> {
}
