/*
 * Holds the widget outputs that the widget use case returns. The public constructor and the static
 * from both store the given list as passed.
 */
package br.com.obsano.b2b.application.novopedido.widget.retrive.config;

import java.util.List;

public class GetWidgetsByNovoPedidoIdOutput {

    private List<NovoPedidoWidgetOutput> widgets;

    public GetWidgetsByNovoPedidoIdOutput(List<NovoPedidoWidgetOutput> widgets) {
        this.widgets = widgets;
    }

    public static GetWidgetsByNovoPedidoIdOutput from(List<NovoPedidoWidgetOutput> widgets) {
        return new GetWidgetsByNovoPedidoIdOutput(widgets);
    }

    public List<NovoPedidoWidgetOutput> getWidgets() {
        return widgets;
    }
}
