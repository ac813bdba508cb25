/*
 * Repository typed on the widget argument entity and its five-part composite key.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoWidgetArgumentoObsanoRepository
    extends CodeRepository<NovoPedidoWidgetArgumentoSkwEntity, NovoPedidoWidgetArgumentoSkwID> {
}
