/*
 * Composite primary key of ZDBAFR, made of three BigDecimal columns in PK order: portal (CODCGP),
 * form (CODFRM) and automation (CODAFR). The same column names are used by the gateway's criteria
 * strings and by the entity's field relation, and toIdentifier converts the key into the domain
 * FormularioAutomacaoID chain.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioAutomacaoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO,
            order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO,
            order = 2)
    private BigDecimal codFormulario;

    @PkField(order = 3)
    @Field(name = "CODAFR", description = "Cód. Automação", dataType = DataType.INTEIRO,
            order = 3)
    private BigDecimal codAutomacao;

    /**
     * Public no-argument constructor, leaving all three key parts null.
     */
    public FormularioAutomacaoSkwID() { }

    private FormularioAutomacaoSkwID(final BigDecimal codPortal, final BigDecimal codFormulario,
                                     final BigDecimal codAutomacao) {
        this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.codAutomacao = codAutomacao;
    }

    /**
     * Static factory that stores the three parts as given, without validation.
     */
    public static FormularioAutomacaoSkwID with(final BigDecimal codPortal, final BigDecimal codFormulario,
                                                final BigDecimal codAutomacao) {
        return new FormularioAutomacaoSkwID(codPortal, codFormulario, codAutomacao);
    }

    /**
     * codPortal and codFormulario go through toString, so a null value there throws a
     * NullPointerException. A null codAutomacao goes through String.valueOf and becomes the text
     * "null". BigDecimal keeps its scale in text, so 5 gives "5" but 5.0 gives "5.0".
     */
    public FormularioAutomacaoID toIdentifier() {
        final FormularioID formularioID = FormularioID.from(PortalID.from(codPortal.toString()), codFormulario.toString());
        return FormularioAutomacaoID.from(formularioID, String.valueOf(codAutomacao));
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodFormulario() {
        return codFormulario;
    }

    public BigDecimal getCodAutomacao() {
        return codAutomacao;
    }
}
