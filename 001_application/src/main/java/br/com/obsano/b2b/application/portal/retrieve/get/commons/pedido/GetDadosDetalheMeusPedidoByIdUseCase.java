/*
 * Fixes the UseCase types for order detail: GetMeusPedidosCommand in, PedidoDetalheDadosOutput
 * out.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetDadosDetalheMeusPedidoByIdUseCase extends
    UseCase<GetMeusPedidosCommand, PedidoDetalheDadosOutput> {

}
