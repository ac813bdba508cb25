/*
 * Fixes the UseCase types for confirmation: ConfirmPedidoCommand in, ConfirmPedidoOutput out.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.application.UseCase;

public abstract class ConfirmPedidoUseCase
    extends UseCase<ConfirmPedidoCommand, ConfirmPedidoOutput> {
}
