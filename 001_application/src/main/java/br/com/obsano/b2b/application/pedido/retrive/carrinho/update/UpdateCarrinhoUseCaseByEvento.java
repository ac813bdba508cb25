/*
 * Abstract use case that types the event-driven cart update: UpdateCarrinhoEventoCommand in,
 * CarrinhoOutput out.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.update;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.outputs.CarrinhoOutput;

public abstract class UpdateCarrinhoUseCaseByEvento extends UseCase<UpdateCarrinhoEventoCommand, CarrinhoOutput> {
}
