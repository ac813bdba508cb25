/*
 * Maps one row of table ZDBPGP onto the domain parcel object. The composite key lives in
 * NovoPedidoPagamentoOnlineParcelaSkwID and the only non-key column, REGRA, holds the parcel's
 * rule text. Rows to be written are built through with(...). toAggregate goes the other way: it
 * turns the key back into the domain identifier through toIdentifier and hands the stored rule
 * text to the domain factory.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela;

import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcela;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

@Instance(
        name = "ZdnPagamentoOnlineParcela",
        description = "Parcelas pagamento online"
)
@Table(
        name = "ZDBPGP",
        description = "Parcelas pagamento online",
        sequenceType = SequenceType.MANUAL
)
public class NovoPedidoPagamentoOnlineParcelaSkwEntity extends SkwEntity<NovoPedidoPagamentoOnlineParcelaSkwID, NovoPedidoPagamentoOnlineParcela> {

    /**
     * Declared as long text and marked required ("requerido" = "S"), so the column must be filled
     * whenever a row is written.
     */
    @Field(
            name = "REGRA",
            description = "Regra",
            dataType = DataType.TEXTO_LONGO,
            order = 1,
            properties = { @FieldProperty (name = "requerido", value = "S") }
    )
    private String regra;

    /**
     * Private, so the only typed way in is with(...), which takes a fully built key together with
     * the rule text.
     */
    private NovoPedidoPagamentoOnlineParcelaSkwEntity(
            final NovoPedidoPagamentoOnlineParcelaSkwID id,
            final String regra
    ) {
        super(id);
        this.regra = regra;
    }

    public static NovoPedidoPagamentoOnlineParcelaSkwEntity with(
            final NovoPedidoPagamentoOnlineParcelaSkwID id,
            final String regra
    ) {
        return new NovoPedidoPagamentoOnlineParcelaSkwEntity(id, regra);
    }

    /**
     * Every key column is needed here, because toIdentifier rebuilds the whole nested identifier
     * chain before the domain factory runs.
     */
    @Override
    public NovoPedidoPagamentoOnlineParcela toAggregate() {
        return NovoPedidoPagamentoOnlineParcela.with(
                this.getId().toIdentifier(),
                this.getRegra()
        );
    }

    /**
     * Leaves both the key and regra unset.
     */
    public NovoPedidoPagamentoOnlineParcelaSkwEntity() { }

    public String getRegra() {
        return regra;
    }

}
