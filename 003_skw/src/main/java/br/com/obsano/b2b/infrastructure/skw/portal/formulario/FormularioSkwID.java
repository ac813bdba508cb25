/*
 * Maps the two-column primary key of the form table, portal code CODCGP and form code CODFRM, and
 * converts it to and from the domain FormularioID, whose parts are strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.CODCGP;
import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.CODFRM;

public class FormularioSkwID extends SkwIdentifier {

    /**
     * In the key the portal code comes first (PkField order 1), although among the fields CODFRM
     * has order 1 and this column order 2.
     */
    @PkField(
            order = 1
    )
    @Field(
            name = CODCGP,
            dataType = DataType.INTEIRO,
            description = "Cód. Portal",
            order = 2
    )
    private BigDecimal codPortal;

    @PkField(
            order = 2
    )
    @Field(
            name = CODFRM,
            dataType = DataType.INTEIRO,
            description = "Cód. Formulário",
            order = 1
    )
    private BigDecimal codFormulario;

    public FormularioSkwID() {

    }

    private FormularioSkwID(final BigDecimal codPortal,
                            final BigDecimal id) {
        this.codPortal = codPortal;
        this.codFormulario = id;
    }

    public static FormularioSkwID with(final BigDecimal codPortal,
                                       final BigDecimal id) {
        return new FormularioSkwID(codPortal, id);
    }

    /**
     * new BigDecimal(String) throws NumberFormatException when the form id is not numeric, so only
     * numeric ids convert; for example id "15" gives 15.
     */
    public static FormularioSkwID from(final FormularioID formularioID) {
        final PortalID portalID = formularioID.getPortalID();
        final String id = formularioID.getId();

        return with(new BigDecimal(portalID.getValue()), new BigDecimal(id));
    }

    /**
     * The codes are rendered with toString, so the key (3, 15) yields the FormularioID with portal
     * "3" and id "15"; codPortal and codFormulario must both be set first.
     */
    public FormularioID toIdentifier() {
        final PortalID portalID = PortalID.from(this.codPortal.toString());

        return FormularioID.from(portalID, this.codFormulario.toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodFormulario() {
        return codFormulario;
    }

}
