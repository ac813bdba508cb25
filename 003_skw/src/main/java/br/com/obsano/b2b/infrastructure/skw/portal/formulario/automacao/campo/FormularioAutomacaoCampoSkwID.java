/*
 * Holds the five-part primary key of an automation field row: portal, form, automation, form field
 * and automation field codes, all BigDecimal. Instances are built through with or left empty by
 * the public constructor. toIdentifier converts them into the nested domain
 * FormularioAutomacaoCampoID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.campo.FormularioAutomacaoCampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioAutomacaoCampoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codFormulario;

    @PkField(order = 3)
    @Field(name = "CODAFR", description = "Cód. Automação", dataType = DataType.INTEIRO, order = 3)
    private BigDecimal codAutomacao;

    /**
     * Key order puts CODCFR fourth and CODCAF fifth, while the field order lists CODCAF fourth and
     * CODCFR fifth.
     */
    @PkField(order = 4)
    @Field(name = "CODCFR", description = "Cód. Campo formulário", dataType = DataType.INTEIRO, order = 5)
    private BigDecimal codCampoForm;

    /**
     * Filled by the entity's automatic sequence, per the table mapping.
     */
    @PkField(order = 5)
    @Field(name = "CODCAF", description = "Cód. Campo Automação", dataType = DataType.INTEIRO, order = 4)
    private BigDecimal codCampoAutomacao;

    /**
     * Leaves every part null.
     */
    public FormularioAutomacaoCampoSkwID() {

    }

    private FormularioAutomacaoCampoSkwID(final BigDecimal codPortal, final BigDecimal codFormulario, final BigDecimal codAutomacao,
                                          final BigDecimal codCampoForm, final BigDecimal codCampoAutomacao) {
        this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.codAutomacao = codAutomacao;
        this.codCampoForm = codCampoForm;
        this.codCampoAutomacao = codCampoAutomacao;
    }

    /**
     * Arguments follow key order, with the form field code before the automation field code.
     */
    public static FormularioAutomacaoCampoSkwID with(final BigDecimal codPortal, final BigDecimal codFormulario, final BigDecimal codAutomacao, final BigDecimal codCampoForm, final BigDecimal codCampoAutomacao) {
        return new FormularioAutomacaoCampoSkwID(codPortal, codFormulario, codAutomacao, codCampoForm, codCampoAutomacao);
    }

    /**
     * Builds the ID chain from the inside out: portal, form, automation, then form field and
     * automation field. codPortal and codFormulario must be non-null since toString is called on
     * them. The other parts go through String.valueOf, which yields "null" for a null part.
     */
    public FormularioAutomacaoCampoID toIdentifier() {
        FormularioID formularioID = FormularioID.from(PortalID.from(codPortal.toString()), codFormulario.toString());
        FormularioAutomacaoID formularioAutomacaoID = FormularioAutomacaoID.from(formularioID, String.valueOf(codAutomacao));
        return FormularioAutomacaoCampoID.from(formularioAutomacaoID, String.valueOf(codCampoForm), String.valueOf(codCampoAutomacao));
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

    public BigDecimal getCodCampoForm() {
        return codCampoForm;
    }

    public BigDecimal getCodCampoAutomacao() {
        return codCampoAutomacao;
    }
}
