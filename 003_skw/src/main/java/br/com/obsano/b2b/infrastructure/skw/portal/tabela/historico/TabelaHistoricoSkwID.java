/*
 * Composite key of a search-history row: portal (CODCGP), table (CODCTL) and history code
 * (CODHTB), in that primary-key order. It converts to and from the domain TabelaHistoricoID, whose
 * parts are strings, by parsing them with BigDecimal and rendering them back with toString.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaHistoricoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODCTL", description = "Cód. Tabela", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codTabela;

    /**
     * Read-only because the sequence generates it; the key is null here until the row is saved.
     */
    @PkField(order = 3)
    @Field(name = "CODHTB", description = "Cód. Histórico", dataType = DataType.INTEIRO, order = -1, properties = {
            @FieldProperty(name = "readOnly", value = "S")
    })
    private BigDecimal codHistorico;

    public TabelaHistoricoSkwID() {
        super();
    }

    private TabelaHistoricoSkwID(BigDecimal codPortal, BigDecimal codTabela, BigDecimal codHistorico) {
        this.codTabela = codTabela;
        this.codPortal = codPortal;
        this.codHistorico = codHistorico;
    }

    public static TabelaHistoricoSkwID with(BigDecimal codPortal, BigDecimal codTabela, BigDecimal codHistorico) {
        return new TabelaHistoricoSkwID(codPortal, codTabela, codHistorico);
    }

    /**
     * Each string part is parsed with new BigDecimal, so a non-numeric id throws
     * NumberFormatException. Example: portal "1", table "5", history "42" give the key (1, 5, 42).
     */
    public static TabelaHistoricoSkwID from(TabelaHistoricoID tabelaHistoricoID) {
        TabelaID tabelaId = tabelaHistoricoID.getTabelaID();
        String codHistorico = tabelaHistoricoID.getId();
        return with(new BigDecimal(tabelaId.getPortalID().getValue()), new BigDecimal(tabelaId.getId()), new BigDecimal(codHistorico));
    }

    /**
     * Inverse of from: (1, 5, 42) becomes portal "1", table "5", id "42". All three codes must be
     * non-null, because toString is called on each.
     */
    public TabelaHistoricoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        TabelaID tabelaID = TabelaID.from(portalID, codTabela.toString());
        String id = codHistorico.toString();
        return TabelaHistoricoID.from(tabelaID, id);
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodHistorico() {
        return codHistorico;
    }
}
