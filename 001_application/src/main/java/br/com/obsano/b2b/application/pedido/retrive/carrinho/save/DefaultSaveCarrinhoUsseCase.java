/*
 * Concrete subclass of SaveCarrinhoUseCase that supplies execute, taking a CreateCarrinhoCommand
 * and answering with a CreateCarrinhoOutput.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.save;

import br.com.obsano.b2b.application.novopedido.carrinho.CreateCarrinhoCommand;
import br.com.obsano.b2b.application.novopedido.carrinho.CreateCarrinhoOutput;

public class DefaultSaveCarrinhoUsseCase extends SaveCarrinhoUseCase {
    @Override
    public CreateCarrinhoOutput execute(CreateCarrinhoCommand anIn) {
        return null;
    }
}
