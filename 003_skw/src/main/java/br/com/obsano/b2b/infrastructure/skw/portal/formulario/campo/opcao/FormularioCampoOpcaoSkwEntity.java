/*
 * Maps one row of table ZDBOCF, a selectable option of a form field. The composite key lives in
 * FormularioCampoOpcaoSkwID, and DESCRICAO is the only non-key column. Code builds instances with
 * with(), and toAggregate() turns a loaded row into the domain FormularioCampoOpcao. The relation
 * annotation links each row to its parent FormularioCampoSkwEntity through the three shared
 * columns CODCGP, CODFRM and CODCFR, with remove set to false.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao;

import br.com.obsano.b2b.domain.portal.formulario.campo.opcao.FormularioCampoOpcao;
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
 * Representa as configurações de opções dos campos de um formulário em um portal
 */
@Instance(name = "ZdnFormularioCampoOpcao", description = "Opções do campo de formulário",
        relationships = {@Relation(toEntity = FormularioCampoSkwEntity.class, remove = false,
                fields = {@RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                        @RelationField(localName = "CODCFR", targetName = "CODCFR")})})
@Table(name = "ZDBOCF", description = "Opções do campo de formulário", sequenceType = SequenceType.MANUAL)
public class FormularioCampoOpcaoSkwEntity extends SkwEntity<FormularioCampoOpcaoSkwID, FormularioCampoOpcao> {

    // Free-text label stored next to the option's key value. It is handed unchanged to the domain
    // object in toAggregate().
    @Field(name = "DESCRICAO", description = "Descrição", dataType = DataType.TEXTO)
    private String descricao;

    public FormularioCampoOpcaoSkwEntity() {

    }

    // Private, so code outside the class goes through with(). The id is passed to the SkwEntity
    // constructor, and only the description is kept here.
    private FormularioCampoOpcaoSkwEntity(FormularioCampoOpcaoSkwID id, String descricao) {
        super(id);
        this.descricao = descricao;
    }

    public static FormularioCampoOpcaoSkwEntity with(FormularioCampoOpcaoSkwID id, String descricao) {
        return new FormularioCampoOpcaoSkwEntity(id, descricao);
    }

    @Override
    public FormularioCampoOpcao toAggregate() {
        // The key is read through the inherited getId(). Its BigDecimal codes are turned back into
        // string-based domain IDs by toIdentifier(). A key with a null code fails there, so the id
        // must be fully set before this is called.
        return FormularioCampoOpcao.with(getId().toIdentifier(), getDescricao());
    }

    public String getDescricao() {
        return descricao;
    }
}
