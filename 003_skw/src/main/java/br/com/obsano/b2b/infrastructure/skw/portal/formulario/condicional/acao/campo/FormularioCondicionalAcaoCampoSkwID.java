/*
 * Holds the five-part primary key of a ZDBCAC row as BigDecimal codes and converts it to and from
 * the nested domain FormularioCondicionalAcaoCampoID, whose parts are strings. from walks the
 * domain chain down from the field ID to the portal. toIdentifier builds the chain back up from
 * the portal to the field. The PkField orders fix the key column sequence: portal, form,
 * condition, action, field.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcaoID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioCondicionalAcaoCampoSkwID extends SkwIdentifier {

    /**
     * This is order 1 of the key. The repository's criteria filter on the first four of these key
     * columns and leave out the fifth.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO)
    private BigDecimal codFormulario;

    @PkField(order = 3)
    @Field(name = "CODCDF", description = "Cód. Condicional", dataType = DataType.INTEIRO)
    private BigDecimal codCondicional;

    @PkField(order = 4)
    @Field(name = "CODACF", description = "Cód. Ação", dataType = DataType.INTEIRO)
    private BigDecimal codAcao;

    @PkField(order = 5)
    @Field(name = "CODCFR", description = "Cód. Campo", dataType = DataType.INTEIRO)
    private BigDecimal codCampo;

    public FormularioCondicionalAcaoCampoSkwID() {
    }

    private FormularioCondicionalAcaoCampoSkwID(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCondicional, BigDecimal codAcao, BigDecimal codCampo) {
        this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.codCondicional = codCondicional;
        this.codAcao = codAcao;
        this.codCampo = codCampo;
    }

    public static FormularioCondicionalAcaoCampoSkwID with(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCondicional, BigDecimal codAcao, BigDecimal codCampo) {
        return new FormularioCondicionalAcaoCampoSkwID(codPortal, codFormulario, codCondicional, codAcao, codCampo);
    }

    /**
     * Each domain part is a string turned into a BigDecimal, so a non-numeric part throws
     * NumberFormatException. Leading zeros are lost, so an ID "07" comes back from toIdentifier as
     * "7".
     */
    public static FormularioCondicionalAcaoCampoSkwID from(FormularioCondicionalAcaoCampoID formularioCondicionalAcaoCampoID) {
        FormularioCondicionalAcaoID formularioCondicionalAcaoID = formularioCondicionalAcaoCampoID.getFormularioCondicionalAcaoID();
        FormularioCondicionalID formularioCondicionalID = formularioCondicionalAcaoID.getFormularioCondicionalID();
        FormularioID formularioID = formularioCondicionalID.getFormularioID();

        String id = formularioCondicionalAcaoCampoID.getId();
        String codPortal = formularioID.getPortalID().getValue();
        String codFormulario = formularioID.getId();
        String codCondicional = formularioCondicionalID.getId();
        String codAcao = formularioCondicionalAcaoID.getId();

        // Argument order matters here: the field's own id goes last, in the codCampo slot, after
        // the four parent codes.
        return FormularioCondicionalAcaoCampoSkwID.with(
                new BigDecimal(codPortal),
                new BigDecimal(codFormulario),
                new BigDecimal(codCondicional),
                new BigDecimal(codAcao),
                new BigDecimal(id));
    }

    /**
     * Rebuilds the chain from the root: codes 1, 2, 3, 4, 5 yield PortalID "1", then form "2"
     * under it, then condition "3", action "4" and field "5". Any code still null, as after the
     * no-argument constructor, throws NullPointerException on toString.
     */
    public FormularioCondicionalAcaoCampoID toIdentifier() {
        PortalID portalID = PortalID.from(getCodPortal().toString());
        FormularioID formularioID = FormularioID.from(portalID, getCodFormulario().toString());
        FormularioCondicionalID formularioCondicionalID = FormularioCondicionalID.from(formularioID, getCodCondicional().toString());
        FormularioCondicionalAcaoID formularioCondicionalAcaoID = FormularioCondicionalAcaoID.from(formularioCondicionalID, getCodAcao().toString());
        return FormularioCondicionalAcaoCampoID.from(formularioCondicionalAcaoID, getCodCampo().toString());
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

    public BigDecimal getCodAcao() {
        return codAcao;
    }

    public BigDecimal getCodCampo() {
        return codCampo;
    }
}
