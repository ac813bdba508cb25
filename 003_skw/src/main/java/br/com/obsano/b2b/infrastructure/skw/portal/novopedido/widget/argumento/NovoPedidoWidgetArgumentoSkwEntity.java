/*
 * Maps rows of table ZDBWDA to the widget argument domain aggregate. The entity declares no
 * columns besides its composite key, so converting a row rebuilds the aggregate from the key
 * alone.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento;

import br.com.obsano.b2b.domain.portal.novopedido.widget.argumento.NovoPedidoWidgetArgumento;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.SequenceType;

@Instance(name = "ZdnWidgetArgumento", description = "Argumentos de widget")
@Table(name = "ZDBWDA", description = "Argumentos de widget", sequenceType = SequenceType.MANUAL)
public class NovoPedidoWidgetArgumentoSkwEntity
    extends SkwEntity<NovoPedidoWidgetArgumentoSkwID, NovoPedidoWidgetArgumento> {

    public NovoPedidoWidgetArgumentoSkwEntity() {
    }

    private NovoPedidoWidgetArgumentoSkwEntity(final NovoPedidoWidgetArgumentoSkwID id) {
        super(id);
    }

    /**
     * Factory that hands the key to the private constructor. The public no-argument constructor
     * passes no key.
     */
    public static NovoPedidoWidgetArgumentoSkwEntity with(final NovoPedidoWidgetArgumentoSkwID id){
        return new NovoPedidoWidgetArgumentoSkwEntity(id);
    }

    @Override
    public NovoPedidoWidgetArgumento toAggregate() {
        // Only the key is converted, since there is no other column to copy into the aggregate.
        return NovoPedidoWidgetArgumento.with(getId().toIdentifier());
    }

}
