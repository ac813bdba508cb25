/*
 * Composite key of a widget: the owning NovoPedidoID plus a widget id string, created through with
 * and read back through getters, with both values stored as given and unchecked.
 */
package br.com.obsano.b2b.domain.portal.novopedido.widget;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class NovoPedidoWidgetID extends Identifier {

    private NovoPedidoID novoPedidoID;
    private String widgetId;

    private NovoPedidoWidgetID(NovoPedidoID novoPedidoID, String widgetId) {
        this.novoPedidoID = novoPedidoID;
        this.widgetId = widgetId;
    }

    public static NovoPedidoWidgetID with(NovoPedidoID novoPedidoID, String widgetId) {
        return new NovoPedidoWidgetID(
                novoPedidoID,
                widgetId
        );
    }

    public NovoPedidoID getNovoPedidoID() {
        return novoPedidoID;
    }

    public String getWidgetId() {
        return widgetId;
    }
}
