/*
 * Holds the three-part primary key of ZDBAGT rows and converts it to and from the domain
 * TabelaArgumentoID. from flattens the domain id, whose portal sits inside its TabelaID, into two
 * numbers plus the argument text, and toIdentifier rebuilds the nested domain ids from the string
 * forms of those numbers.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.argumento.TabelaArgumentoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaArgumentoSkwID extends SkwIdentifier {

    /**
     * PkField order sets each column's place in the composite key: portal, then table, then
     * argument.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPortal;
    @PkField(order = 2)
    @Field(name = "CODCTL", description = "Cód. Tabela", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codTabela;
    @PkField(order = 3)
    @Field(name = "CHAVE", description = "Argumento", dataType = DataType.TEXTO, order = -1)
    private String chave;

    public TabelaArgumentoSkwID() {
    }

    private TabelaArgumentoSkwID(BigDecimal codPortal, BigDecimal codTabela, String chave) {
        this.codTabela = codTabela;
        this.codPortal = codPortal;
        this.chave = chave;
    }

    public static TabelaArgumentoSkwID with(BigDecimal codPortal, BigDecimal codTabela, String chave) {
        return new TabelaArgumentoSkwID(codPortal, codTabela, chave);
    }

    public static TabelaArgumentoSkwID from(TabelaArgumentoID tabelaArgumentoID) {
        TabelaID tabelaId = tabelaArgumentoID.getTabelaID();
        // The table id carries the portal id, so both numeric parts come from it; the argument key
        // passes through unchanged.
        return with(new BigDecimal(tabelaId.getPortalID().getValue()), new BigDecimal(tabelaId.getId()), tabelaArgumentoID.getChave());
    }

    public TabelaArgumentoID toIdentifier() {
        // Both codes must be set, or toString throws NullPointerException; a code of 12 becomes
        // the string "12" for the domain id.
        var portalID = PortalID.from(codPortal.toString());
        var tabelaID = TabelaID.from(portalID, codTabela.toString());
        return TabelaArgumentoID.from(tabelaID, this.chave);
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public String getChave() {
        return chave;
    }
}
