/*
 * Composite primary key of an option row: the portal, table and field codes that identify the
 * parent field, plus the option's text VALOR. from turns a domain TabelaCampoOpcaoID into this
 * numeric storage form and toIdentifier rebuilds the domain ID, so the gateway and entity can move
 * between the two without reading columns directly.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoID;
import br.com.obsano.b2b.domain.portal.tabela.campo.opcoes.TabelaCampoOpcaoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaCampoOpcaoSkwID extends SkwIdentifier {
    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODCTL",
            description = "Cód. Tabela",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codTabela;

    @PkField(order = 3)
    @Field(
            name = "CODCTB",
            description = "Campo",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codCampo;

    @PkField(order = 4)
    @Field(
        name = "VALOR",
        description = "Valor",
        dataType = DataType.TEXTO,
        order = -1
    )
    private String valor;

    public TabelaCampoOpcaoSkwID() {
    }

    private TabelaCampoOpcaoSkwID(final BigDecimal codTabela, final BigDecimal codPortal, final BigDecimal nuCampo, final String valor) {
        this.codTabela = codTabela;
        this.codPortal = codPortal;
        this.codCampo = nuCampo;
        this.valor = valor;
    }

    /**
     * Arguments go table, portal, field, value, which is not the key order portal, table, field,
     * value; swapping the first two builds a key for a different table without any error.
     */
    public static TabelaCampoOpcaoSkwID with(
        final BigDecimal codTabela,
        final BigDecimal codPortal,
        final BigDecimal nuCampo,
        final String valor
    ) {
        return new TabelaCampoOpcaoSkwID(codTabela, codPortal, nuCampo, valor);
    }

    public static TabelaCampoOpcaoSkwID from(final TabelaCampoOpcaoID opcaoCampoID) {
        final var tabelaId = opcaoCampoID.getCampoID().getTabelaID();
        final var nuCampo = opcaoCampoID.getCampoID().getId();
        final var valor = opcaoCampoID.getValor();

        // Reads the portal through the table ID and the field number from the field ID, wraps each
        // in new BigDecimal, and passes them to with in table-then-portal order.
        return TabelaCampoOpcaoSkwID.with(
            new BigDecimal(tabelaId.getId()),
            new BigDecimal(tabelaId.getPortalID().getValue()),
            new BigDecimal(nuCampo),
            valor
        );
    }

    public TabelaCampoOpcaoID toIdentifier() {
        // Rebuilds from the inside out: portal, then the table under it, then the field, then the
        // option. For codPortal 1, codTabela 2, codCampo 3 and valor "A", this gives option "A" on
        // field "3" of table "2" in portal "1". BigDecimal.toString keeps the scale, so a stored
        // 1.0 would read back as "1.0".
        final var portalID = PortalID.from(this.codPortal.toString());
        final var tabelaID = TabelaID.from(portalID, this.codTabela.toString());
        final var nuCampo = this.codCampo.toString();
        final var campoID = TabelaCampoID.from(tabelaID, nuCampo);

        return TabelaCampoOpcaoID.from(campoID, this.valor);
    }

    public BigDecimal getCodTabela() {
        return this.codTabela;
    }

    public BigDecimal getCodPortal() {
        return this.codPortal;
    }

    public BigDecimal getCodCampo() {
        return this.codCampo;
    }

    public String getValor() {
        return this.valor;
    }
}
