/*
 * Aggregate root whose whole state is its composite identifier. The constructor is private, so
 * instances come only from the static with factory, and the class adds no fields of its own.
 */
package br.com.obsano.b2b.domain.portal.novopedido.widget.argumento;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class NovoPedidoWidgetArgumento extends AggregateRoot<NovoPedidoWidgetArgumentoID> {

    private NovoPedidoWidgetArgumento(final NovoPedidoWidgetArgumentoID id) {
        super(id);
    }

    public static NovoPedidoWidgetArgumento with(NovoPedidoWidgetArgumentoID id) {
        return new NovoPedidoWidgetArgumento(id);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }
}
