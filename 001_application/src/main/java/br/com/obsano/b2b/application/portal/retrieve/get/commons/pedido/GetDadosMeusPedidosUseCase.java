/*
 * Paged use case type for the order list: GetMeusPedidosCommand in, NovoPedidoDadosPageOutput out.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.application.PageUseCase;

public abstract class GetDadosMeusPedidosUseCase extends
    PageUseCase<GetMeusPedidosCommand, NovoPedidoDadosPageOutput> {

}
