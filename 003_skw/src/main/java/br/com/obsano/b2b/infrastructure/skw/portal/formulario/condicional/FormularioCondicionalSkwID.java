/*
 * Composite primary key of a form conditional, made of portal, form and conditional codes in that
 * key order, and its conversion to and from the domain FormularioCondicionalID, whose parts are
 * strings. from parses each part with new BigDecimal; toIdentifier writes each part back with
 * toString. The repository's query and the entity's relations use the same three columns, CODCGP,
 * CODFRM and CODCDF.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioCondicionalSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODFRM",
            description = "Cód. Formulário",
            dataType = DataType.INTEIRO
    )
    private BigDecimal codFormulario;

    @PkField(order = 3)
    @Field(
            name = "CODCDF",
            description = "Cód. Condicional",
            dataType = DataType.INTEIRO
    )
    private BigDecimal codCondicional;

    /**
     * Leaves all three parts null, so toIdentifier on such an instance throws NullPointerException
     * until they are set.
     */
    public FormularioCondicionalSkwID() {
    }

    private FormularioCondicionalSkwID(
            final BigDecimal codPortal,
            final BigDecimal codFormulario,
            final BigDecimal codCondicional
    ) {
        this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.codCondicional = codCondicional;
    }

    public static FormularioCondicionalSkwID with(
            final BigDecimal codPortal,
            final BigDecimal codFormulario,
            final BigDecimal codCondicional
    ) {
        return new FormularioCondicionalSkwID(codPortal, codFormulario, codCondicional);
    }

    /**
     * new BigDecimal(String) accepts plain numeric text, so "12" becomes 12; text such as "abc"
     * throws NumberFormatException, and a null part throws NullPointerException.
     */
    public static FormularioCondicionalSkwID from(final FormularioCondicionalID condicionalID) {
        final FormularioID formularioID = condicionalID.getFormularioID();
        final String id = condicionalID.getId();

        final String codPortal = formularioID.getPortalID().getValue();
        final String codFormulario = formularioID.getId();

        return with(new BigDecimal(codPortal), new BigDecimal(codFormulario), new BigDecimal(id));
    }

    /**
     * BigDecimal.toString keeps the scale, so a part read as 12 gives "12" and one held as 12.0
     * gives "12.0", which is the text the domain identifier then carries.
     */
    public FormularioCondicionalID toIdentifier() {
        final PortalID portalID = PortalID.from(codPortal.toString());
        final FormularioID formularioID = FormularioID.from(portalID, codFormulario.toString());
        return FormularioCondicionalID.from(formularioID, codCondicional.toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodFormulario() {
        return codFormulario;
    }

    public BigDecimal getCodCondicional() {
        return codCondicional;
    }
}
