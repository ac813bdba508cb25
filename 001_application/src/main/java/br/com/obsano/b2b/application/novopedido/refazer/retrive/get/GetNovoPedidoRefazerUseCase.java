/*
 * Abstract use-case contract mapping a GetRefazerPedidoCommand to a GetNovoPedidoRefazerOutput.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetNovoPedidoRefazerUseCase
    extends UseCase<GetRefazerPedidoCommand, GetNovoPedidoRefazerOutput> {}
