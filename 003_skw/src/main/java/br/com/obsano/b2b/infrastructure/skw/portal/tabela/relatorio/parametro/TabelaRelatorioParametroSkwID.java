/*
 * Holds the four-part primary key of a report parameter row: portal, table and report codes plus
 * the parameter key text. It rebuilds the nested domain identifier from these parts. The first
 * three parts repeat the owning report's key, which is how TabelaRelatorioParametroRepository
 * selects every parameter of one report.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.parametro.TabelaRelatorioParametroID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaRelatorioParametroSkwID extends SkwIdentifier {

    /**
     * Key order 1 to 4 follows the nesting portal, table, report, parameter.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;
    @PkField(order = 2)
    @Field(name = "CODCTL", description = "Cód. Tabela", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codTabela;
    @PkField(order = 3)
    @Field(name = "CODRTB", description = "Cód. Relatório", dataType = DataType.INTEIRO, order = 3)
    private BigDecimal codRelatorio;

    /**
     * The domain ID keeps this text, and the gateway uses it as the parameter name in the report
     * map.
     */
    @PkField(order = 4)
    @Field(name = "CHAVE", description = "Parâmetro", dataType = DataType.TEXTO, order = 4)
    private String chave;

    public TabelaRelatorioParametroSkwID() {
    }

    private TabelaRelatorioParametroSkwID(BigDecimal codPortal, BigDecimal codTabela, BigDecimal codRelatorio, String chave) {
        this.codPortal = codPortal;
        this.codTabela = codTabela;
        this.codRelatorio = codRelatorio;
        this.chave = chave;
    }

    /**
     * No null check here; toIdentifier later needs all four parts.
     */
    public static TabelaRelatorioParametroSkwID with(BigDecimal codPortal, BigDecimal codTabela, BigDecimal codRelatorio, String chave) {
        return new TabelaRelatorioParametroSkwID(codPortal, codTabela, codRelatorio, chave);
    }

    /**
     * Each level wraps the previous one, using toString on the numeric codes; a null code throws
     * NullPointerException here.
     */
    public TabelaRelatorioParametroID toIdentifier(){
        PortalID portalID = PortalID.from(codPortal.toString());
        TabelaID tabelaID = TabelaID.from(portalID, codTabela.toString());
        TabelaRelatorioID relatorioID = TabelaRelatorioID.from(tabelaID, codRelatorio.toString());

        return TabelaRelatorioParametroID.from(relatorioID, chave);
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

    public String getChave() {
        return chave;
    }

}
