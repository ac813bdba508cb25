/*
 * Fixes the UseCase types for the order summary: GetResumoPedidoCommand in, PedidoResumoOutput
 * out.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetResumoPedidoUseCase
    extends UseCase<GetResumoPedidoCommand, PedidoResumoOutput> {

}
