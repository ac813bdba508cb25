/*
 * Composite key of a registro field row: portal, form, registro, campo code and a control text, in
 * that primary key order. from flattens the nested domain IDs into these five columns, and
 * toIdentifier rebuilds the nested IDs from them. toIdentifier uses the same FormularioID for both
 * the registro and the campo, so both sit under one portal and form.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioRegistroCampoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO)
    private BigDecimal codFormulario;

    @PkField(order = 3)
    @Field(name = "CODRFR", description = "Cód. Registro", dataType = DataType.INTEIRO)
    private BigDecimal codRegistro;

    @PkField(order = 4)
    @Field(name = "CODCFR", description = "Cód. Campo", dataType = DataType.INTEIRO)
    private BigDecimal codCampo;

    /**
     * The fifth key part is copied through unchanged in both directions, so a null here stays null
     * in the domain ID.
     */
    @PkField(order = 5)
    @Field(name = "CONTROLE", description = "Controle", dataType = DataType.TEXTO)
    private String controle;

    public FormularioRegistroCampoSkwID() {
    }

    private FormularioRegistroCampoSkwID(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codRegistro, BigDecimal codCampoFormulario , String controle) {
        this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.codRegistro = codRegistro;
        this.codCampo = codCampoFormulario ;
        this.controle = controle;
    }


    public static FormularioRegistroCampoSkwID with(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codRegistro, BigDecimal codCampoFormulario, String controle) {
        return new FormularioRegistroCampoSkwID(codPortal, codFormulario, codRegistro, codCampoFormulario, controle);
    }

    /**
     * Walks from registro to form to portal for the first three parts and takes only the campo
     * code from the field ID; the form carried by the campo ID is not consulted.
     */
    public static FormularioRegistroCampoSkwID from(FormularioRegistroCampoID campoRegistroID) {
        FormularioRegistroID registroFormularioID = campoRegistroID.getRegistroFormularioID();
        FormularioCampoID campoFormularioID = campoRegistroID.getCampoFormularioID();
        String controle = campoRegistroID.getControle();

        FormularioID formularioID = registroFormularioID.getFormularioID();
        PortalID portalID = formularioID.getPortalID();

        return FormularioRegistroCampoSkwID.with(new BigDecimal(portalID.getValue()),
                new BigDecimal(formularioID.getId()),
                new BigDecimal(registroFormularioID.getId()),
                new BigDecimal(campoFormularioID.getId()),
                controle);
    }

    /**
     * Rebuilds the IDs from the decimal text of each column, so codPortal 7 gives PortalID "7";
     * BigDecimal.toString keeps the scale, so 7.0 would give "7.0". Any null code part throws
     * NullPointerException here.
     */
    public FormularioRegistroCampoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        FormularioID formularioID = FormularioID.from(portalID, codFormulario.toString());
        FormularioRegistroID registroFormularioID = FormularioRegistroID.from(formularioID, codRegistro.toString());
        FormularioCampoID campoFormularioID = FormularioCampoID.from(formularioID, codCampo.toString());

        return FormularioRegistroCampoID.from(registroFormularioID, campoFormularioID, controle);
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodFormulario() {
        return codFormulario;
    }

    public BigDecimal getCodRegistroFormulario() {
        return codRegistro;
    }

    public BigDecimal getCodCampoFormulario () {
        return codCampo ;
    }

    public String getControle() {
        return controle;
    }
    
}
