/*
 * Composite identifier for a widget argument, pairing the owning widget's identifier with a string
 * key. Both parts are set once through with and read through getters; no setters exist.
 */
package br.com.obsano.b2b.domain.portal.novopedido.widget.argumento;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;

public class NovoPedidoWidgetArgumentoID extends Identifier {

    private NovoPedidoWidgetID widgetID;
    /**
     * Stored exactly as passed to with; no null or blank check is made here.
     */
    private String chave;

    private NovoPedidoWidgetArgumentoID(final NovoPedidoWidgetID widgetID, final String chave) {
        this.widgetID = widgetID;
        this.chave = chave;
    }

    public static NovoPedidoWidgetArgumentoID with(final NovoPedidoWidgetID widgetID, final String chave) {
        return new NovoPedidoWidgetArgumentoID(widgetID, chave);
    }

    public NovoPedidoWidgetID getWidgetID() {
        return widgetID;
    }

    public String getChave() {
        return chave;
    }
}
