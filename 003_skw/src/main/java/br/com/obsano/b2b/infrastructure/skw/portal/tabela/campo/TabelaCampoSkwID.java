/*
 * Holds the three-part key of a table field row: portal, table and field code, in primary-key
 * order. Converts the key to and from the domain TabelaCampoID through decimal strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaCampoSkwID extends SkwIdentifier {
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODCTL", description = "Cód. Tabela", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codTabela;

    /**
     * Read-only in forms; the entity's table declares CODCTB as its automatic sequence field.
     */
    @PkField(order = 3)
    @Field(name = "CODCTB", description = "Cód. Campo", dataType = DataType.INTEIRO, order = -1, properties = @FieldProperty(name = "readOnly", value = "S"))
    private BigDecimal codCampo;

    public TabelaCampoSkwID() {
    }

    /**
     * Takes the table code before the portal code, unlike the key order, so swapped arguments
     * quietly give a different key.
     */
    private TabelaCampoSkwID(BigDecimal codTabela, BigDecimal codPortal, BigDecimal codCampo) {
        this.codTabela = codTabela;
        this.codPortal = codPortal;
        this.codCampo = codCampo;
    }

    /**
     * The third argument, named nuCampo, is stored as codCampo, the CODCTB key part, and not as
     * the entity's NUCAMPO column.
     */
    public static TabelaCampoSkwID with(BigDecimal codTabela, BigDecimal codPortal, BigDecimal nuCampo) {
        return new TabelaCampoSkwID(codTabela, codPortal, nuCampo);
    }

    public static TabelaCampoSkwID from(TabelaCampoID campoID) {
        final TabelaID tabelaId = campoID.getTabelaID();
        final String nuCampo = campoID.getId();
        // Each string id must parse as a decimal, or new BigDecimal throws NumberFormatException;
        // portal "3", table "12" and field "7" give CODCGP 3, CODCTL 12 and CODCTB 7.
        return with(new BigDecimal(tabelaId.getId()), new BigDecimal(tabelaId.getPortalID().getValue()), new BigDecimal(nuCampo));
    }

    public TabelaCampoID toIdentifier() {
        // Needs all three codes to be non-null, since each one is converted with toString.
        final PortalID portalID = PortalID.from(codPortal.toString());
        final TabelaID tabelaID = TabelaID.from(portalID, codTabela.toString());
        final String nuCampo = codCampo.toString();
        return TabelaCampoID.from(tabelaID, nuCampo);
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodCampo() {
        return codCampo;
    }
}
