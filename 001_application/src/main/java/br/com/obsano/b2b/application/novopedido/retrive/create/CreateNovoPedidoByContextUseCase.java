/*
 * Defines the command and result types for use cases that turn a new-order context into a list of
 * generated orders.
 */
package br.com.obsano.b2b.application.novopedido.retrive.create;

import br.com.obsano.b2b.application.UseCase;

public abstract class CreateNovoPedidoByContextUseCase extends UseCase<CreateNovoPedidoCommand, ListaNovoPedidoGerado> {

}
