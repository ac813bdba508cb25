/*
 * Maps a row of table ZDBCAC to the domain FormularioCondicionalAcaoCampo through toAggregate. The
 * row is keyed by the five-part FormularioCondicionalAcaoCampoSkwID and holds one non-key column,
 * TITULO. Its relation ties each row to a FormularioCampoSkwEntity by portal, form and field code.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo;

import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampo;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

/**
 * The join uses only CODCGP, CODFRM and CODCFR, so the linked form field belongs to the same
 * portal and form as this row. The condition and action codes play no part in the join.
 */
@Instance(name = "ZdnFormularioCondicAcaoCampo",
        description = "Campos da ação da condicional de formulário",
        relationships = @Relation(
                toEntity = FormularioCampoSkwEntity.class,
                expression = "@ref-param[include-in-deep-copy=true] @form-filter[this.CODCGP = form.CODCGP AND this.CODFRM = form.CODFRM]",
                remove = false,
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                        @RelationField(localName = "CODCFR", targetName = "CODCFR")
                }
        )
)
@Table(name = "ZDBCAC",
        description = "Campos da ação da condicional de formulário",
        sequenceType = SequenceType.MANUAL)
public class FormularioCondicionalAcaoCampoSkwEntity extends SkwEntity<FormularioCondicionalAcaoCampoSkwID, FormularioCondicionalAcaoCampo> {

    @Field(name = "TITULO", description = "Título", dataType = DataType.TEXTO, order = 1)
    private String titulo;

    @Override
    public FormularioCondicionalAcaoCampo toAggregate() {
        // The domain ID is rebuilt from the stored key codes, so the key must be set before this
        // is called. The title is passed on exactly as it was read.
        return FormularioCondicionalAcaoCampo.with(getId().toIdentifier(), getTitulo());
    }

    public String getTitulo() {
        return titulo;
    }
}
