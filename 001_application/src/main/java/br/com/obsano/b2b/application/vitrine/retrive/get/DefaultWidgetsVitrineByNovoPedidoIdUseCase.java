/*
 * Lists an order's widgets for the storefront. It fetches every widget of the order, passing null
 * as the gateway's second argument. It then drops the PEDIDO-type widgets and maps the rest to
 * outputs. A null widget list from the gateway is reported as a NotFoundException for NovoPedido.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsByNovoPedidoIdOutput;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsByNovoPedidoIdUseCase;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsNovoPedidoCommand;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.NovoPedidoWidgetOutput;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;

import java.util.List;

public class DefaultWidgetsVitrineByNovoPedidoIdUseCase extends GetWidgetsByNovoPedidoIdUseCase {

    private final NovoPedidoWidgetGateway gateway;

    public DefaultWidgetsVitrineByNovoPedidoIdUseCase(final NovoPedidoWidgetGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public GetWidgetsByNovoPedidoIdOutput execute(final GetWidgetsNovoPedidoCommand command) {
        final List<NovoPedidoWidget> widgets = gateway.findByNovoPedidoID(command.getNovoPedidoID(), null);
        if (widgets != null) {
            // This removes from the gateway's own list, so the list must be modifiable; removeIf
            // on an unmodifiable list throws UnsupportedOperationException. An empty list after
            // removal is still returned normally.
            widgets.removeIf(widget -> NovoPedidoWidgetType.PEDIDO.equals(widget.getTipo()));
            return GetWidgetsByNovoPedidoIdOutput.from(NovoPedidoWidgetOutput.from(widgets));
        }
        // Reached only when the gateway returns null. An empty list does not throw.
        throw NotFoundException.with(NovoPedido.class, command.getNovoPedidoID());
    }
}
