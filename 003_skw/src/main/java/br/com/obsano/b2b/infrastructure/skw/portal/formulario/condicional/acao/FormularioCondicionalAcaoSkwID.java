/*
 * Composite primary key of the action table, made of the portal, form, conditional and action
 * codes in the numeric columns CODCGP, CODFRM, CODCDF and CODACF, in that key order. from turns
 * the domain's nested string id into this numeric key, and toIdentifier builds the nested id
 * again, so the gateway and the entity can convert in both directions.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcaoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioCondicionalAcaoSkwID extends SkwIdentifier {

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

    /**
     * Leaves all four codes null until they are filled from outside.
     */
    public FormularioCondicionalAcaoSkwID() {
        super();
    }

    private FormularioCondicionalAcaoSkwID(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCondicional, BigDecimal codAcao) {
        this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.codCondicional = codCondicional;
        this.codAcao = codAcao;
    }

    public static FormularioCondicionalAcaoSkwID with(BigDecimal codPortal, BigDecimal codFormulario, BigDecimal codCondicional, BigDecimal codAcao) {
        return new FormularioCondicionalAcaoSkwID(codPortal, codFormulario, codCondicional, codAcao);
    }

    /**
     * Walks the nested domain id outward from action to portal. Each part must be numeric text, or
     * new BigDecimal throws NumberFormatException. For example, portal 1, form 20, conditional 3
     * and action 4 give the key (1, 20, 3, 4).
     */
    public static FormularioCondicionalAcaoSkwID from(FormularioCondicionalAcaoID condicionalAcaoID) {
        FormularioCondicionalID condicionalFormularioID = condicionalAcaoID.getFormularioCondicionalID();
        FormularioID formularioID = condicionalFormularioID.getFormularioID();
        String id = condicionalAcaoID.getId();
        String codPortal = formularioID.getPortalID().getValue();
        String codFormulario = formularioID.getId();
        String codCondicional = condicionalFormularioID.getId();
        return with(
                new BigDecimal(codPortal),
                new BigDecimal(codFormulario),
                new BigDecimal(codCondicional),
                new BigDecimal(id)
        );
    }

    /**
     * Builds the ids from the inside out, portal first, using each number's toString, so a code
     * read as 20 becomes "20". All four codes must be set, or toString fails on null.
     */
    public FormularioCondicionalAcaoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        FormularioID formularioID = FormularioID.from(portalID, codFormulario.toString());
        FormularioCondicionalID formularioCondicionalID = FormularioCondicionalID
                .from(formularioID, codCondicional.toString());
        return FormularioCondicionalAcaoID.from(formularioCondicionalID, codAcao.toString());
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

}
