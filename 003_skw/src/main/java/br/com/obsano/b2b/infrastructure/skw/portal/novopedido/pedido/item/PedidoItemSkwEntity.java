/*
 * Maps one row of table ZDBITE, instance ZdnPedidoItem, to the domain PedidoItem. The key columns
 * live in PedidoItemSkwID, and this class adds the product code, description, unit price, unit,
 * quantity and subtotal. PedidoItemObsanoRepository reads these column by column on insert. The
 * table uses an automatic sequence on CODITE, so new rows get their item code from the database,
 * and the saved key carries it only after the insert. toAggregate turns the key into a domain
 * identifier and passes the six values through unchanged.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item;

import br.com.obsano.b2b.domain.portal.novopedido.pedido.item.PedidoItem;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

@Instance(name = "ZdnPedidoItem", description = "Itens do pedido (Portal b2b)")
@Table(name = "ZDBITE", description = "Itens dos pedidos feitos via Portal b2b", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODITE")
public class PedidoItemSkwEntity extends SkwEntity<PedidoItemSkwID, PedidoItem> {

    /**
     * Field orders 6 to 11 follow the five key columns, which take orders 1 to 5.
     */
    @Field(name = "CODPROD",
            description = "Cód. Produto",
            dataType = DataType.INTEIRO,
            order = 6,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal codProduto;

    @Field(name = "DESCRICAOPROD",
            description = "Descrição produto",
            dataType = DataType.TEXTO,
            order = 7,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private String descrProd;

    /**
     * Unit price and subtotal are DECIMAL columns while QUANTIDADE is INTEIRO. This class does no
     * rounding or arithmetic, so the subtotal is stored exactly as given and is not computed from
     * price and quantity.
     */
    @Field(name = "VALORUNIT",
            description = "Valor unitário (R$)",
            dataType = DataType.DECIMAL,
            order = 8,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal valorUnit;

    @Field(name = "UNIDADE",
            description = "Unidade",
            dataType = DataType.TEXTO,
            order = 9,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private String unidade;

    @Field(name = "QUANTIDADE",
            description = "Quantidade",
            dataType = DataType.INTEIRO,
            order = 10,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal quantidade;

    @Field(name = "SUBTOTAL",
            description = "Subtotal (R$)",
            dataType = DataType.DECIMAL,
            order = 11,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal subTotal;

    /**
     * Sets none of the six value fields, so they stay null.
     */
    public PedidoItemSkwEntity() {}

    /**
     * Public, like with(), which only delegates here. Neither checks its arguments, so null values
     * are kept as given.
     */
    public PedidoItemSkwEntity(PedidoItemSkwID id,
                               BigDecimal codProduto,
                               String descrProd,
                               BigDecimal valorUnit,
                               String unidade,
                               BigDecimal quantidade,
                               BigDecimal subTotal) {

        super(id);
        this.codProduto = codProduto;
        this.descrProd = descrProd;
        this.valorUnit = valorUnit;
        this.unidade = unidade;
        this.quantidade = quantidade;
        this.subTotal = subTotal;
    }

    public static PedidoItemSkwEntity with(PedidoItemSkwID id,
                                           BigDecimal codProduto,
                                           String descrProd,
                                           BigDecimal valorUnit,
                                           String unidade,
                                           BigDecimal quantidade,
                                           BigDecimal subTotal) {

        return new PedidoItemSkwEntity(id, codProduto, descrProd, valorUnit, unidade, quantidade, subTotal);
    }

    @Override
    public PedidoItem toAggregate() {
        // The argument order must match PedidoItem.with: product code, description, unit price,
        // unit, quantity, subtotal. Several of these are BigDecimal, so swapping two of them would
        // still compile.
        return PedidoItem.with(getId().toIdentifier(), getCodProduto(), getDescrProd(), getValorUnit(), getUnidade(), getQuantidade(), getSubTotal());
    }

    public BigDecimal getCodProduto() {
        return codProduto;
    }

    public String getDescrProd() {
        return descrProd;
    }

    public BigDecimal getValorUnit() {
        return valorUnit;
    }

    public String getUnidade() {
        return unidade;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getSubTotal() {
        return subTotal;
    }
}
