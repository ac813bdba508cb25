/*
 * Abstract use-case contract mapping a CreateRefazerPedidoCommand to the ListaNovoPedidoGerado of
 * orders created from its context.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.create;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.novopedido.retrive.create.ListaNovoPedidoGerado;

public abstract class CreateRefazerPedidoByContextUseCase
    extends UseCase<CreateRefazerPedidoCommand, ListaNovoPedidoGerado> {}
