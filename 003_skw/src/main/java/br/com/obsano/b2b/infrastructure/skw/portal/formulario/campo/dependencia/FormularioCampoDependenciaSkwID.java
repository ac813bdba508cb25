/*
 * Composite key of a field dependency: portal, form, field and dependency codes, mapped in that
 * primary-key order to columns CODCGP, CODFRM, CODCFR and CODDCF. from parses the string parts of
 * a domain identifier into BigDecimal values, and toIdentifier rebuilds the PortalID,
 * FormularioID, FormularioCampoID and FormularioCampoDependenciaID chain from their string forms.
 * The two are used as a pair when moving between domain and persistence.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.campo.dependencia.FormularioCampoDependenciaID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioCampoDependenciaSkwID extends SkwIdentifier {

    /**
     * Key columns are ordered 1 to 4 by PkField; every Field here shares dataType INTEIRO and
     * order -1.
     */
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
            name = "CODFRM",
            description = "Cód. Formulário",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codFormulario;

    @PkField(order = 3)
    @Field(
            name = "CODCFR",
            description = "Cód. Campo",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codCampoFormulario;

    @PkField(order = 4)
    @Field(
            name = "CODDCF",
            description = "Cód. Dependência",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codCampoDependencia;

    /**
     * Leaves all four codes null; toIdentifier needs each of them set, as it calls toString on
     * every one.
     */
    public FormularioCampoDependenciaSkwID() {}

    private FormularioCampoDependenciaSkwID(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCampoFormulario, BigDecimal codCampoDependencia) {
        this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.codCampoFormulario = codCampoFormulario;
        this.codCampoDependencia = codCampoDependencia;
    }

    public static FormularioCampoDependenciaSkwID with(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCampoFormulario, BigDecimal codCampoDependencia) {
        return new FormularioCampoDependenciaSkwID(codPortal, codFormulario, codCampoFormulario, codCampoDependencia);
    }


    /**
     * Walks up the domain identifier from the dependency id through field and form to the portal.
     * Any part that is not a decimal number makes new BigDecimal throw NumberFormatException.
     */
    public static FormularioCampoDependenciaSkwID from(FormularioCampoDependenciaID dependenciaCampoID) {
        FormularioCampoID campoFormularioID = dependenciaCampoID.getFormularioCampoID();
        String id = dependenciaCampoID.getId();
        String codPortal = campoFormularioID.getFormularioID().getPortalID().getValue();
        String codFormulario = campoFormularioID.getFormularioID().getId();
        String codCampoFormulario = campoFormularioID.getId();

        // Argument order must match with(): portal, form, field, then the dependency id last.
        return with(new BigDecimal(codPortal),
                new BigDecimal(codFormulario),
                new BigDecimal(codCampoFormulario),
                new BigDecimal(id));
    }

    /**
     * A round trip through from does not always keep the text: "007" becomes BigDecimal 7 and
     * comes back as "7", while "1.0" keeps its scale and returns as "1.0".
     */
    public FormularioCampoDependenciaID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        FormularioID formularioID = FormularioID.from(portalID, codFormulario.toString());
        FormularioCampoID campoFormularioID = FormularioCampoID.from(formularioID, codCampoFormulario.toString());
        return FormularioCampoDependenciaID.from(campoFormularioID, codCampoDependencia.toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodFormulario() {
        return codFormulario;
    }

    public BigDecimal getCodCampoFormulario() {
        return codCampoFormulario;
    }

    public BigDecimal getCodCampoDependencia() {
        return codCampoDependencia;
    }
}
