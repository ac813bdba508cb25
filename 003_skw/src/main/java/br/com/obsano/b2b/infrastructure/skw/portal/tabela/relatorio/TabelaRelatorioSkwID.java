/*
 * Holds the three-part key of the report table: portal code, table code and report code, in the
 * key order given by PkField. It converts this key to and from the domain TabelaRelatorioID. from
 * parses the domain strings into BigDecimal parts, and toIdentifier turns the parts back into
 * strings nested as portal, then table, then report.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaRelatorioSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = 1
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODCTL",
            description = "Cód. Tabela",
            dataType = DataType.INTEIRO,
            order = 2
    )
    private BigDecimal codTabela;

    @PkField(order = 3)
    @Field(
            name = "CODRTB",
            description = "Cód. Relatório",
            dataType = DataType.INTEIRO,
            order = 3
    )
    private BigDecimal codRelatorio;

    public TabelaRelatorioSkwID() {
        super();
    }

    private TabelaRelatorioSkwID(final BigDecimal codPortal,
                                 final BigDecimal codTabela,
                                 final BigDecimal codRelatorio) {
        super();
        this.codTabela = codTabela;
        this.codPortal = codPortal;
        this.codRelatorio = codRelatorio;
    }

    /**
     * Arguments reach the constructor in the order given, so the first is stored as codPortal and
     * the second as codTabela; from passes portal, table and report in that order.
     */
    public static TabelaRelatorioSkwID with(final BigDecimal codTabela,
                                            final BigDecimal codPortal,
                                            final BigDecimal codRelatorio) {
        return new TabelaRelatorioSkwID(codTabela, codPortal, codRelatorio);
    }

    /**
     * Each domain string is parsed with BigDecimalUtils.buildByString; the portal comes from the
     * table id, which carries it.
     */
    public static TabelaRelatorioSkwID from(final TabelaRelatorioID relatorioID) {
        final TabelaID tabelaId = relatorioID.getTabelaID();
        final String id = relatorioID.getId();
        return with(
                BigDecimalUtils.buildByString(tabelaId.getPortalID().getValue()),
                BigDecimalUtils.buildByString(tabelaId.getId()),
                BigDecimalUtils.buildByString(id)
        );
    }

    public TabelaRelatorioID toIdentifier() {
        // Every part must be non-null, since each is turned into a string with toString; a key
        // built by the no-argument constructor sets none of them.
        final PortalID portalID = PortalID.from(this.codPortal.toString());
        final TabelaID tabelaID = TabelaID.from(portalID, this.codTabela.toString());
        final String codRelatorio = this.codRelatorio.toString();
        return TabelaRelatorioID.from(tabelaID, codRelatorio);
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodRelatorio() {
        return codRelatorio;
    }
}
