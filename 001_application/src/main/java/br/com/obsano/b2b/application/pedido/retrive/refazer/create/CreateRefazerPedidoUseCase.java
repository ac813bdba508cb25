/*
 * Declares the contract for redoing an order: it takes a RefazerPedidoCommand and returns a
 * QuebraPedidoOutput.
 */
package br.com.obsano.b2b.application.pedido.retrive.refazer.create;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.pedido.retrive.save.QuebraPedidoOutput;

public abstract class CreateRefazerPedidoUseCase extends UseCase<RefazerPedidoCommand, QuebraPedidoOutput> {
    
}
