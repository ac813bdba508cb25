/*
 * Composite key of a table action, made of portal, table and action codes, with conversion to and
 * from the domain TabelaAcaoID. from parses the domain's string codes into BigDecimal values.
 * toIdentifier rebuilds the domain ID from their string forms, so for numeric codes the two undo
 * each other.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaAcaoSkwID extends SkwIdentifier {

    /**
     * The PkField order 1 to 3 runs CODCGP, CODCTL, CODACT, the same column order that the
     * gateway's lookup binds.
     */
    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = 3
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODCTL",
            description = "Cód. Tabela",
            dataType = DataType.INTEIRO,
            order = 1
    )
    private BigDecimal codTabela;

    @PkField(order = 3)
    @Field(
            name = "CODACT",
            description = "Cód. Ação",
            dataType = DataType.INTEIRO,
            order = 2
    )
    private BigDecimal codAcao;

    public TabelaAcaoSkwID() {
    }

    private TabelaAcaoSkwID(BigDecimal codPortal, BigDecimal codTabela, BigDecimal codAcao) {
        this.codPortal = codPortal;
        this.codTabela = codTabela;
        this.codAcao = codAcao;
    }

    public static TabelaAcaoSkwID with(
            final BigDecimal codPortal,
            final BigDecimal codTabela,
            final BigDecimal codAcao
    ) {
        return new TabelaAcaoSkwID(codPortal, codTabela, codAcao);
    }

    /**
     * new BigDecimal throws NumberFormatException when a code is not numeric. For example, portal
     * "10", table "3" and action "7" give 10, 3 and 7.
     */
    public static TabelaAcaoSkwID from(final TabelaAcaoID acaoID) {
        final TabelaID tabelaId = acaoID.getTabelaID();
        final String codAcao = acaoID.getAcaoID();
        return with(
                new BigDecimal(tabelaId.getPortalID().getValue()),
                new BigDecimal(tabelaId.getId()),
                new BigDecimal(codAcao)
        );
    }

    /**
     * Reverses from: 10, 3 and 7 become PortalID "10", a TabelaID for that portal with "3", and
     * action "7". A null code field would fail on toString.
     */
    public TabelaAcaoID toIdentifier() {
        final PortalID portalID = PortalID.from(codPortal.toString());
        final TabelaID tabelaID = TabelaID.from(portalID, codTabela.toString());
        final String codAcao = this.codAcao.toString();
        return TabelaAcaoID.from(tabelaID, codAcao);
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodAcao() {
        return codAcao;
    }
}
