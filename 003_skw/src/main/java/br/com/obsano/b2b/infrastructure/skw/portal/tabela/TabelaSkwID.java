/*
 * Composite key of a portal table row, made of the portal code (CODCGP) and the table code
 * (CODCTL), converting to and from the domain TabelaID, whose parts are strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaSkwID extends SkwIdentifier {

    /**
     * First key column, the portal code; CODCTL is the second.
     */
    @PkField(order = 1)
    @Field(
            name = "CODCGP", description = "Cód. Portal",
            dataType = DataType.INTEIRO, order = -1
    )
    private java.math.BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODCTL", description = "Cód. Tabela",
            dataType = DataType.INTEIRO, order = -1
    )
    private java.math.BigDecimal codTabela;

    public TabelaSkwID() {
    }

    private TabelaSkwID(
            final java.math.BigDecimal codPortal,
            final java.math.BigDecimal codTabela
    ) {
        this.codPortal = codPortal;
        this.codTabela = codTabela;
    }

    public static TabelaSkwID with(
            final java.math.BigDecimal codPortal,
            final java.math.BigDecimal codTabela
    ) {
        return new TabelaSkwID(codPortal, codTabela);
    }

    /**
     * Parses both string parts with new BigDecimal, which throws NumberFormatException on
     * non-numeric text.
     */
    public static TabelaSkwID from(
            final TabelaID tabelaID
    ) {
        final PortalID portalID = tabelaID.getPortalID();
        final String id = tabelaID.getId();

        return with(
                new java.math.BigDecimal(portalID.getValue()),
                new java.math.BigDecimal(id)
        );
    }

    /**
     * Rebuilds the domain id through BigDecimal.toString, so an id created from "007" comes back
     * as "7".
     */
    public TabelaID toIdentifier() {
        final PortalID portalID = PortalID.from(this.codPortal.toString());
        return TabelaID.from(portalID, this.codTabela.toString());
    }

    public java.math.BigDecimal getCodPortal() {
        return codPortal;
    }

    public java.math.BigDecimal getCodTabela() {
        return codTabela;
    }
}
