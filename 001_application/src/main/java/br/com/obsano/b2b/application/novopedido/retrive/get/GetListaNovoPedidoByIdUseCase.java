/*
 * Defines the command and output types for the use case that lists new-order options.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetListaNovoPedidoByIdUseCase extends UseCase<GetListaNovoPedidoCommand, ListaNovoPedidoOpcaoOutput> {
}
