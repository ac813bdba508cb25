/*
 * Composite primary key of an option row: portal, form and field codes as numeric columns, plus
 * the option's text value, ordered 1 to 4 by @PkField. from() and toIdentifier() translate between
 * this key and the nested domain IDs, which carry the codes as strings. A round trip normalises
 * the codes: "007" becomes BigDecimal 7 and comes back as "7".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.campo.opcao.FormularioCampoOpcaoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioCampoOpcaoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO)
    private BigDecimal codFormulario;

    @PkField(order = 3)
    @Field(name = "CODCFR", description = "Cód. Campo", dataType = DataType.INTEIRO)
    private BigDecimal codCampoFormulario;

    /**
     * The text value is the fourth key part, so options of one field are told apart only by value.
     * Two options with the same value in the same field produce the same key.
     */
    @PkField(order = 4)
    @Field(name = "VALOR", description = "Valor", dataType = DataType.TEXTO)
    private String valor;

    public FormularioCampoOpcaoSkwID() {

    }

    /**
     * Private. Callers use with() for raw column values or from() for a domain ID.
     */
    private FormularioCampoOpcaoSkwID(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCampoFormulario, String valor) {
        this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.codCampoFormulario = codCampoFormulario;
        this.valor = valor;
    }

    public static FormularioCampoOpcaoSkwID with(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCampoFormulario, String valor) {
        return new FormularioCampoOpcaoSkwID(codPortal, codFormulario, codCampoFormulario, valor);
    }

    /**
     * Walks the domain ID from option to field to form to portal, then parses each code string
     * with new BigDecimal. A non-numeric or empty code throws NumberFormatException, and leading
     * zeros are lost, so a form id "012" is stored as 12. The value string is copied across as is.
     */
    public static FormularioCampoOpcaoSkwID from(FormularioCampoOpcaoID opcaoCampoFormularioID) {
        FormularioCampoID formularioCampoID = opcaoCampoFormularioID.getFormularioCampoID();
        FormularioID formularioID = formularioCampoID.getFormularioID();

        String codPortal = formularioID.getPortalID().getValue();
        String codFormulario = formularioID.getId();
        String codFormularioCampo = formularioCampoID.getId();

        return with(new BigDecimal(codPortal),
                new BigDecimal(codFormulario),
                new BigDecimal(codFormularioCampo),
                opcaoCampoFormularioID.getValor());
    }

    /**
     * Rebuilds the domain chain parent first, since each level is built from the one above:
     * portal, then form, then field, then option. The codes become strings through
     * BigDecimal.toString, so a stored 12 yields "12". A null code throws NullPointerException
     * here.
     */
    public FormularioCampoOpcaoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        FormularioID formularioID = FormularioID.from(portalID, codFormulario.toString());
        FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, codCampoFormulario.toString());

        return FormularioCampoOpcaoID.from(formularioCampoID, getValor());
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

    public String getValor() {
        return valor;
    }
}
