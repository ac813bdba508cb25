/*
 * Composite key of a payment method row: the portal code plus the payment method code, both stored
 * as integer columns. from converts the domain MeioPagamentoID, whose parts are strings, into
 * BigDecimal values. toIdentifier converts them back, so the two methods bridge domain ids and
 * stored keys.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.meiopagamento.MeioPagamentoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class MeioPagamentoSkwID extends SkwIdentifier {

    /**
     * First key part by PkField order, even though its Field order places it after CODMPG.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODMPG", description = "Cód. Meio de pagamento", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codMeioPagamento;

    public MeioPagamentoSkwID() { }

    private MeioPagamentoSkwID(BigDecimal codPortal, BigDecimal codMeioPagamento) {
        this.codPortal = codPortal;
        this.codMeioPagamento = codMeioPagamento;
    }

    public static MeioPagamentoSkwID with(BigDecimal codPortal, BigDecimal codMeioPagamento) {
        return new MeioPagamentoSkwID(codPortal, codMeioPagamento);
    }

    /**
     * Each string part is parsed with new BigDecimal, so a non-numeric id throws
     * NumberFormatException. For example, portal "3" and id "15" become 3 and 15.
     */
    public static MeioPagamentoSkwID from(MeioPagamentoID meioPagamentoID) {
        PortalID portalID = meioPagamentoID.getPortalID();
        String id = meioPagamentoID.getId();

        return with(new BigDecimal(portalID.getValue()), new BigDecimal(id));
    }

    /**
     * Reverses from through BigDecimal.toString: keys 3 and 15 give portal "3" and id "15". A null
     * part throws NullPointerException.
     */
    public MeioPagamentoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());

        return MeioPagamentoID.from(portalID, codMeioPagamento.toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodMeioPagamento() {
        return codMeioPagamento;
    }

}
