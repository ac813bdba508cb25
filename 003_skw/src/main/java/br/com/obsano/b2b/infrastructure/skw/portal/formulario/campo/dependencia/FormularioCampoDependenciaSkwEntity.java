/*
 * Maps one row of table ZDBDCF, keyed by FormularioCampoDependenciaSkwID, and turns it into a
 * FormularioCampoDependencia built from that key alone, since the class holds no other fields. Its
 * declared relation links the dependency column to a field entity so that only fields valid for
 * the same form are offered.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia;

import br.com.obsano.b2b.domain.portal.formulario.campo.dependencia.FormularioCampoDependencia;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.SequenceType;

/**
 * The relation joins CODDCF to a field's CODCFR and filters choices to other fields of the same
 * portal, form and page: for field 5 on page 2, only fields on page 2 other than 5 qualify, sorted
 * by CODCFR. The inner subquery reads the current field's page from ZDBCFR.
 */
@Table(
        name = "ZDBDCF",
        description = "Dependência entre campos de formulário",
        sequenceType = SequenceType.MANUAL
)
@Instance(
        name = "ZdnFormularioCampoDependencia",
        description = "Dependência entre campos de formulário",
        relationships = {
                @Relation(
                        toEntity = FormularioCampoSkwEntity.class,
                        expression = """
                                 @form-filter[this.CODCGP =  form.CODCGP AND  this.CODFRM = form.CODFRM AND this.CODCFR IN (
                                     SELECT CFR.CODCFR
                                     FROM ZDBCFR CFR
                                     WHERE CFR.CODCGP = form.CODCGP AND CFR.CODCFR <> form.CODCFR AND CFR.CODFRM = form.CODFRM
                                     AND CFR.CODPFR = (SELECT CODPFR FROM ZDBCFR WHERE CODCGP = form.CODCGP AND CODCFR = form.CODCFR AND CODFRM = form.CODFRM)
                                 )]
                                 @ref-param[sorted-by=CODCFR]""",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODDCF", targetName = "CODCFR")
                        },
                        remove = false
                )
        }
)
public class FormularioCampoDependenciaSkwEntity extends SkwEntity<FormularioCampoDependenciaSkwID, FormularioCampoDependencia> {

    // Only the key is carried over; toIdentifier turns its four numeric codes into the nested
    // domain identifier.
    @Override
    public FormularioCampoDependencia toAggregate() {
        return FormularioCampoDependencia.with(getId().toIdentifier());
    }
}
