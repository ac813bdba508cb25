/*
 * Maps one row of table ZDBPAG, instance ZdnPedidoArgumento, to the domain PedidoArgumento. The
 * five key columns live in PedidoArgumentoSkwID, and this class adds only the VALOR text.
 * toAggregate turns the key into a domain identifier and pairs it with the value.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos;

import br.com.obsano.b2b.domain.portal.novopedido.pedido.argumento.PedidoArgumento;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

@Instance(name = "ZdnPedidoArgumento", description = "Argumentos do pedido (Portal b2b)")
@Table(name = "ZDBPAG", description = "Argumentos dos pedidos feitos via Portal b2b", sequenceType = SequenceType.MANUAL)
public class PedidoArgumentoSkwEntity extends SkwEntity<PedidoArgumentoSkwID, PedidoArgumento> {

    /**
     * Field order 7 places VALOR after the key columns, which take orders 1 to 5 in
     * PedidoArgumentoSkwID.
     */
    @Field(name = "VALOR",
            description = "Valor",
            dataType = DataType.TEXTO,
            order = 7,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private String valor;

    public PedidoArgumentoSkwEntity() {}

    private PedidoArgumentoSkwEntity(PedidoArgumentoSkwID pedidoArgumentoSkwID, String valor) {
        super(pedidoArgumentoSkwID);
        this.valor = valor;
    }

    public static PedidoArgumentoSkwEntity with(PedidoArgumentoSkwID pedidoArgumentoSkwID, String valor) {
        return new PedidoArgumentoSkwEntity(pedidoArgumentoSkwID, valor);
    }

    @Override
    public PedidoArgumento toAggregate() {
        // The key conversion runs through PedidoArgumentoSkwID.toIdentifier, so every key field
        // must be non-null when this is called.
        return PedidoArgumento.with(getId().toIdentifier(), getValor());
    }

    public String getValor() {
        return valor;
    }
}
