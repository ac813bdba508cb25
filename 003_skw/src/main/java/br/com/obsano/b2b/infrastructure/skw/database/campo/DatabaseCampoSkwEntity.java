/*
 * Maps rows of table ZDBZBC, where each row defines one field of a database identified by CODZBA,
 * to the domain DatabaseCampo. The key is the composite DatabaseCampoSkwID, and CODZBC is declared
 * as an automatic sequence field. Code builds rows with with() and then sets NUCAMPO through the
 * chainable setter. toAggregate() turns a loaded row into the domain object, translating the
 * stored TIPO letter into the domain type through DatabaseCampoTipoSkwType. The NUCAMPO link to
 * CampoSkwEntity is declared as a relation, so selectable fields are limited by the form filter on
 * that relation.
 */
package br.com.obsano.b2b.infrastructure.skw.database.campo;

import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.domain.database.campo.DatabaseCampo;
import br.com.obsano.b2b.domain.database.campo.DatabaseCampoID;
import br.com.obsano.b2b.domain.database.campo.types.DatabaseCampoTipoType;
import br.com.obsano.b2b.infrastructure.skw.database.campo.types.DatabaseCampoTipoSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The form filter accepts a NUCAMPO only when its NOMETAB is the table of an instance listed in
 * TDDINS for some NUINSTANCIA registered in ZDBZBA under the CODZBA of the current form. In
 * effect, only fields of tables tied to this database can be picked.
 */
@Instance(name = "ZdnZDatabaseCampo",
        description = "Campos",
        relationships = {
                @Relation(
                        toEntity = CampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true]@form-filter[this.NOMETAB IN (SELECT NOMETAB FROM TDDINS WHERE NUINSTANCIA IN (SELECT NUINSTANCIA FROM ZDBZBA WHERE CODZBA = form.CODZBA))]",
                        fields = {
                                @RelationField(localName = "NUCAMPO", targetName = "NUCAMPO")
                        }
                )
        }
)
@Table(name = "ZDBZBC",
        description = "Campos",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODZBC"
)
public class DatabaseCampoSkwEntity extends SkwEntity<DatabaseCampoSkwID, DatabaseCampo> {

    // NUCAMPO is not an argument of with() or of the private constructor, and toAggregate() does
    // not pass it on. It is set only through setCampoSankhyaID or by a load from the table.
    @Field(name = "NUCAMPO", description = "Campo Sankhya", dataType = DataType.INTEIRO)
    private BigDecimal campoSankhyaID;

    // This is the presentation column (isPresentation) and comes first in field order; both it and
    // the description are marked requerido = S.
    @Field(name = "NOMECAMPO", description = "Nome do Campo", dataType = DataType.TEXTO, order = 1, isPresentation = true, properties = {
            @FieldProperty(name = "requerido", value = "S")
    })
    private String nomeCampo;

    @Field(name = "DESCRCAMPO", description = "Descrição do Campo", dataType = DataType.TEXTO, order = 2, properties = {
            @FieldProperty(name = "requerido", value = "S")
    })
    private String descricaoCampo;

    // The stored value is one letter, for example "I" for Número Inteiro. These option letters
    // must stay in step with the OPTIONS set of DatabaseCampoTipoSkwType, otherwise of(String)
    // throws for a stored letter that has no option.
    @Field(name = "TIPO", description = "Tipo", dataType = DataType.TEXTO, order = 3, properties = {
            @FieldProperty(name = "requerido", value = "S")
    }, options = {
            @FieldOption(value = "C", description = "Texto Longo"),
            @FieldOption(value = "D", description = "Data", order = 1),
            @FieldOption(value = "F", description = "Número Decimal", order = 2),
            @FieldOption(value = "H", description = "Data e Hora", order = 3),
            @FieldOption(value = "I", description = "Número Inteiro", order = 4),
            @FieldOption(value = "S", description = "Texto Curto", order = 5),
            @FieldOption(value = "T", description = "Hora", order = 6),
            @FieldOption(value = "B", description = "Binario", order = 7)
    })
    private DatabaseCampoTipoSkwType tipoCampo;

    // Leaves the id and every column null until the values are assigned afterwards.
    public DatabaseCampoSkwEntity() {
    }

    private DatabaseCampoSkwEntity(final DatabaseCampoSkwID id, final String nomeCampo, final String descricaoCampo,
                                   final DatabaseCampoTipoSkwType tipoCampo) {
        super(id);
        this.nomeCampo = nomeCampo;
        this.descricaoCampo = descricaoCampo;
        this.tipoCampo = tipoCampo;
    }

    // The returned entity has a null campoSankhyaID. Chain setCampoSankhyaID when the row must
    // point at a NUCAMPO.
    public static DatabaseCampoSkwEntity with(final DatabaseCampoSkwID id, final String nomeCampo,
                                              final String descricaoCampo, final DatabaseCampoTipoSkwType tipoCampo) {
        return new DatabaseCampoSkwEntity(id, nomeCampo, descricaoCampo, tipoCampo);
    }

    public BigDecimal getCampoSankhyaID() {
        return campoSankhyaID;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }

    public String getDescricaoCampo() {
        return descricaoCampo;
    }

    public DatabaseCampoTipoSkwType getTipoCampo() {
        return tipoCampo;
    }

    // Returns this so the call can follow with(), as in with(id, nome, descr,
    // tipo).setCampoSankhyaID(n).
    public DatabaseCampoSkwEntity setCampoSankhyaID(BigDecimal campoSankhyaID) {
        this.campoSankhyaID = campoSankhyaID;
        return this;
    }

    // Needs the id and tipoCampo set; a null tipoCampo fails on getType(). The campo part of the
    // domain ID is the CODZBC of the composite identifier.
    @Override
    public DatabaseCampo toAggregate() {
        // The CODZBA text becomes the DatabaseID unchanged.
        DatabaseID databaseID = DatabaseID.from(getId().getCodDatabase());
        // This builds the same identifier as DatabaseCampoSkwID.toIdentifier(). A CODZBC of 12
        // gives "12", but a BigDecimal with scale, such as 12.0, gives "12.0". A null CODZBC
        // throws NullPointerException.
        DatabaseCampoID databaseCampoID = DatabaseCampoID.from(databaseID, getId().getCodDatabaseCampo().toString());
        return DatabaseCampo.with(databaseCampoID, nomeCampo, descricaoCampo, tipoCampo.getType());
    }
}
