/*
 * Maps rows of table ZDBCAF, which link an automation to a form field and to a column of the
 * instance it writes, and turns them into FormularioAutomacaoCampo aggregates. The key comes from
 * FormularioAutomacaoCampoSkwID, with CODCAF drawn from an automatic sequence. The two relations
 * tie the row to its form field and restrict the chosen NUCAMPO to columns of the table behind the
 * automation's instance.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.campo.FormularioAutomacaoCampo;
import br.com.obsano.b2b.domain.portal.formulario.automacao.campo.FormularioAutomacaoCampoID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

@Table(name = "ZDBCAF", description = "Campos da Automacao do Formulario", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODCAF")
@Instance(name = "ZdnFormularioAutomacaoCampo",
        description = "Campos da Automacao do Formulario",
        relationships = {
            @Relation(
                    toEntity = FormularioCampoSkwEntity.class,
                    remove = false,
                    fields = {
                            @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                            @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                            @RelationField(localName = "CODCFR", targetName = "CODCFR")
                    },
                    expression = "@form-filter[this.CODCGP = form.CODCGP AND this.CODFRM = form.CODFRM]"
            ),
            @Relation(
                    remove = false,
                    toEntity = CampoSkwEntity.class,
                    qualifier = "Campo",
                    expression = "@ref-param[include-in-deep-copy=true] @form-filter[this.NUCAMPO IN (\n" +
                            "    SELECT NUCAMPO \n" +
                            "    FROM TDDCAM CAM\n" +
                            "    INNER JOIN TDDINS INS ON CAM.NOMETAB = INS.NOMETAB\n" +
                            "    INNER JOIN ZDBAFR AFR ON INS.NUINSTANCIA = AFR.NUINSTANCIA\n" +
                            "    WHERE AFR.CODCGP = form.CODCGP AND AFR.CODFRM = form.CODFRM AND AFR.CODAFR = form.CODAFR\n" +
                            ")]",
                    fields = {
                            @RelationField(localName = "NUCAMPO", targetName = "NUCAMPO")
                    }
            )
        }
)
public class FormularioAutomacaoCampoSkwEntity extends SkwEntity<FormularioAutomacaoCampoSkwID, FormularioAutomacaoCampo> {

    // Required; orders 6 and 7 place this field and CONTROLE after the five key fields.
    @Field(name = "NUCAMPO", description = "Cód. Campo instância", dataType = DataType.INTEIRO, order = 6, properties = @FieldProperty(name = "requerido", value = "S"))
    private BigDecimal nuCampo;

    // Not required, so it may be absent when the aggregate is built.
    @Field(name = "CONTROLE", description = "Controle", dataType = DataType.TEXTO, order = 7, properties = @FieldProperty(name = "requerido", value = "N"))
    private String controle;

    public FormularioAutomacaoCampoSkwEntity() {

    }

    // Sets only the key and control; nuCampo stays null.
    private FormularioAutomacaoCampoSkwEntity(final FormularioAutomacaoCampoSkwID id, final String controle) {
        super(id);
        this.controle = controle;
    }

    // Rebuilds the nested domain identifier from the BigDecimal key parts turned into strings. For
    // example, portal 1 and form 10 give PortalID "1" and FormularioID (portal, "10"), and the
    // automation and the two field codes are added after them.
    @Override
    public FormularioAutomacaoCampo toAggregate() {
        PortalID portalID = PortalID.from(String.valueOf(getId().getCodPortal()));
        FormularioID formularioID = FormularioID.from(portalID, String.valueOf(getId().getCodFormulario()));
        FormularioAutomacaoID formularioAutomacaoID = FormularioAutomacaoID.from(formularioID, String.valueOf(getId().getCodAutomacao()));
        FormularioAutomacaoCampoID formularioAutomacaoCampoID = FormularioAutomacaoCampoID.from(formularioAutomacaoID, String.valueOf(getId().getCodCampoForm()), String.valueOf(getId().getCodCampoAutomacao()));

        return FormularioAutomacaoCampo.with(formularioAutomacaoCampoID, getNuCampo(), getControle());
    }

    public BigDecimal getNuCampo() {
        return nuCampo;
    }

    public String getControle() {
        return controle;
    }
}
