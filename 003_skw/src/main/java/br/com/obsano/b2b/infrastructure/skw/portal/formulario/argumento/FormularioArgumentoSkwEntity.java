/*
 * Maps a row of table ZDBPAF, which ties a named argument of a formulario to one of its campos,
 * and converts it to a FormularioArgumento aggregate. The row key lives in
 * FormularioArgumentoSkwID and the campo code in the CODCFR field. The @Relation links the three
 * columns CODCGP, CODFRM and CODCFR to FormularioCampoSkwEntity, with remove set to false.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento;

import br.com.obsano.b2b.domain.portal.formulario.argumento.FormularioArgumento;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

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

@Instance(name = "ZdnFormularioArgumento", description = "Passagem de argumentos do formulario",
        relationships = @Relation(toEntity = FormularioCampoSkwEntity.class, remove = false,
                expression = "@form-filter[this.CODCGP = form.CODCGP AND  this.CODFRM = form.CODFRM]",
                fields = {
                    @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                    @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                    @RelationField(localName = "CODCFR", targetName = "CODCFR")
                }
        )
)
@Table(name = "ZDBPAF", description = "Passagem de argumentos do formulario", sequenceType = SequenceType.MANUAL)
public class FormularioArgumentoSkwEntity extends SkwEntity<FormularioArgumentoSkwID, FormularioArgumento> {

    // Holds only the campo code; the portal and formulario of that campo are taken from the key
    // when converting.
    @Field(name = "CODCFR", description = "Campo", dataType = DataType.INTEIRO, order = 4, properties = {
            @FieldProperty(name = "requerido", value = "S")
    })
    private BigDecimal formularioCampoID;

    public FormularioArgumentoSkwEntity() {
    }

    private FormularioArgumentoSkwEntity(FormularioArgumentoSkwID argumentoID, BigDecimal formularioCampoID) {
        super(argumentoID);
        this.formularioCampoID = formularioCampoID;
    }

    // Builds an entity directly from a key and a campo code, without checking either value.
    public static FormularioArgumentoSkwEntity with(FormularioArgumentoSkwID argumentoID, BigDecimal formularioCampoID){
        return new FormularioArgumentoSkwEntity(argumentoID, formularioCampoID);
    }

    @Override
    public FormularioArgumento toAggregate() {
        // The argument ID comes from the key, and the campo ID reuses that key's FormularioID with
        // the campo code as text: CODCFR 7 gives "7", while a scaled value such as 7.0 would give
        // "7.0". A null campo code or key makes this throw a NullPointerException.
        return FormularioArgumento.with(getId().toIdentifier(), FormularioCampoID.from(getId().toIdentifier().getFormularioID(), formularioCampoID.toString()));
    }

    public BigDecimal getFormularioCampoID() {
        return formularioCampoID;
    }
}
