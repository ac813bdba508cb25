/*
 * Fixes the widget use case contract: a GetWidgetsNovoPedidoCommand goes in, a
 * GetWidgetsByNovoPedidoIdOutput comes out.
 */
package br.com.obsano.b2b.application.novopedido.widget.retrive.config;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetWidgetsByNovoPedidoIdUseCase extends UseCase<GetWidgetsNovoPedidoCommand, GetWidgetsByNovoPedidoIdOutput> {
}
