/*
 * Fixes the order-saving use-case contract: a CreateNovoPedidoCommand goes in, a
 * QuebraPedidoOutput comes out.
 */
package br.com.obsano.b2b.application.pedido.retrive.save;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.novopedido.retrive.create.CreateNovoPedidoCommand;

public abstract class SavePedidoByContextoUseCase
  extends UseCase<CreateNovoPedidoCommand, QuebraPedidoOutput> {}
