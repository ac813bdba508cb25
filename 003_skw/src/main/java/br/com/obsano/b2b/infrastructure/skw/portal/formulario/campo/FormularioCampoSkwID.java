/*
 * Composite key of a form field: the portal, form and field codes stored as BigDecimal in columns
 * CODCGP, CODFRM and CODCFR, in that primary-key order. from() parses the domain's string IDs into
 * this key, and toIdentifier() turns it back through toString(). Gateways use the pair to move
 * between domain and persistence identifiers.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioCampoSkwID extends SkwIdentifier {

    /**
     * PkField orders 1 to 3 fix the column order of the composite key: portal, then form, then
     * field.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codFormulario;

    @PkField(order = 3)
    @Field(name = "CODCFR", description = "Cód. Campo", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codCampoFormulario;

	public FormularioCampoSkwID() {}

	private FormularioCampoSkwID(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCampoFormulario) {
		this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.codCampoFormulario = codCampoFormulario;
    }

    public static FormularioCampoSkwID with(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCampoFormulario) {
        return new FormularioCampoSkwID(codPortal, codFormulario, codCampoFormulario);
    }

    /**
     * Each part goes through new BigDecimal(String), so "07" becomes 7 and a non-numeric part
     * throws NumberFormatException.
     */
    public static FormularioCampoSkwID from(FormularioCampoID campoFormularioID) {
        FormularioID formularioID = campoFormularioID.getFormularioID();
        String id = campoFormularioID.getId();
        String codPortal = formularioID.getPortalID().getValue();
        String codFormulario = formularioID.getId();
        return with(
            new BigDecimal(codPortal),
            new BigDecimal(codFormulario),
            new BigDecimal(id)
        );
    }

    @Override
    public FormularioCampoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        FormularioID formularioID = FormularioID.from(portalID, codFormulario.toString());
        return FormularioCampoID.from(formularioID, codCampoFormulario.toString());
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
}
