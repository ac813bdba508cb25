/*
 * Maps the ZDBZBA table to an entity keyed by DatabaseSkwID and turns it into the domain Database
 * aggregate. Callers build it with the static with factory, which fills the key and the four
 * columns marked required. The main-instance number and the active-sync flag are then set with
 * setters that return this, so the calls can be chained. The class annotations link the record to
 * one instance row through NUINSTANCIA and to four child entities through the CODZBA key.
 * toAggregate carries over only the code and the title.
 */
package br.com.obsano.b2b.infrastructure.skw.database;

import br.com.obsano.b2b.domain.database.Database;
import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.database.chave.DatabaseChaveSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.database.instancia.DatabaseInstanciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.database.registro.DatabaseRegistroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.database.types.DatabaseTipoSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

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
 * The instance relation joins on NUINSTANCIA and is declared with remove = false and a deep-copy
 * expression. The four child relations join on CODZBA and are declared with remove = true, so the
 * remove flag differs between the two kinds of link.
 */
@Instance(
    name = "ZdnZDatabase", description = "Databases",
    relationships = {
        @Relation(
            toEntity = InstanciaSkwEntity.class,
            fields = @RelationField(localName = "NUINSTANCIA", targetName = "NUINSTANCIA"),
            expression = "@ref-param[include-in-deep-copy=true]",
            remove = false
        ),
        @Relation(
            toEntity = DatabaseInstanciaSkwEntity.class,
            fields = @RelationField(localName = "CODZBA", targetName = "CODZBA"),
            remove = true
        ),
        @Relation(
            toEntity = DatabaseCampoSkwEntity.class,
            fields = @RelationField(localName = "CODZBA", targetName = "CODZBA"),
            remove = true
        ),
        @Relation(
            toEntity = DatabaseChaveSkwEntity.class,
            fields = @RelationField(localName = "CODZBA", targetName = "CODZBA"),
            remove = true
        ),
        @Relation(
            toEntity = DatabaseRegistroSkwEntity.class,
            fields = @RelationField(localName = "CODZBA", targetName = "CODZBA"),
            remove = true
        )
    }
)
@Table(
    name = "ZDBZBA",
    description = "Database",
    sequenceType = SequenceType.MANUAL
)
public class DatabaseSkwEntity extends SkwEntity<DatabaseSkwID, Database> {

    // Marked required, and it is the only column that toAggregate passes on to the domain
    // Database.
    @Field(
        name = "TITULO", description = "Título", dataType = DataType.TEXTO,
        properties = {
            @FieldProperty(name = "requerido", value = "S")
        }
    )
    private String titulo;

    // Stored as text but read into DatabaseTipoSkwType; "I" is the option marked as default, and
    // "Q" is ordered after it.
    @Field(
        name = "TIPO", description = "Tipo", dataType = DataType.TEXTO, order = 1,
        options = {
            @FieldOption(value = "I", description = "Instância", isDefault = true),
            @FieldOption(value = "Q", description = "Query", order = 1)
        },
        properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UITabName", value = "__main")
        }
    )
    private DatabaseTipoSkwType tipo;

    // Not marked required and not set by the with factory, so it stays null until setInstancia is
    // called; it is the local side of the NUINSTANCIA relation.
    @Field(
        name = "NUINSTANCIA", description = "Instância Principal",
        dataType = DataType.INTEIRO, order = 2
    )
    private BigDecimal instanciaID;

    @Field(
        name = "CRON", description = "Tempo de Sincronia Passiva", dataType = DataType.TEXTO, order = 3,
        properties = {
            @FieldProperty(name = "requerido", value = "S")
        }
    )
    private String tempoSincronia;

    @Field(
        name = "QUERY", description = "Filtro / Query", dataType = DataType.TEXTO_LONGO, order = 4,
        properties = {
            @FieldProperty(name = "requerido", value = "S")
        }
    )
    private String query;

    // No option is marked default and the factory does not set it, so it is null until
    // setSincroniaAtiva is called.
    @Field(
        name = "SYNCATIVA", description = "Sincronia Ativa", dataType = DataType.TEXTO, order = 5,
        properties = {
            @FieldProperty(name = "UITabName", value = "__main")
        },
        options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não", order = 1)
        }
    )
    private CheckboxSkwType sincroniaAtiva;

    // Leaves the key and every column null; with is the path that fills the key and the required
    // columns.
    public DatabaseSkwEntity() {
    }

    private DatabaseSkwEntity(
        final DatabaseSkwID id, final String titulo,
        final DatabaseTipoSkwType tipo, final String tempoSincronia,
        final String query
    ) {
        super(id);
        this.titulo = titulo;
        this.tipo = tipo;
        this.tempoSincronia = tempoSincronia;
        this.query = query;
    }

    // For example, with(DatabaseSkwID.with("A"), "Sales", tipo, "cron", "select") gives an entity
    // whose getInstanciaID and getSincroniaAtiva both return null.
    public static DatabaseSkwEntity with(
        final DatabaseSkwID id, final String titulo,
        final DatabaseTipoSkwType tipo, final String tempoSincronia,
        final String query
    ) {
        return new DatabaseSkwEntity(id, titulo, tipo, tempoSincronia, query);
    }

    public String getTitulo() {
        return titulo;
    }

    public DatabaseTipoSkwType getTipo() {
        return tipo;
    }

    public String getTempoSincronia() {
        return tempoSincronia;
    }

    public String getQuery() {
        return query;
    }

    public BigDecimal getInstanciaID() {
        return instanciaID;
    }

    public CheckboxSkwType getSincroniaAtiva() {
        return sincroniaAtiva;
    }

    // Writes instanciaID and returns this, so it chains after with, as in
    // with(...).setInstancia(n).setSincroniaAtiva(s).
    public DatabaseSkwEntity setInstancia(final BigDecimal instanciaID) {
        this.instanciaID = instanciaID;
        return this;
    }

    public DatabaseSkwEntity setSincroniaAtiva(final CheckboxSkwType sincroniaAtiva) {
        this.sincroniaAtiva = sincroniaAtiva;
        return this;
    }

    @Override
    public Database toAggregate() {
        // Requires the key to be set, because getId() is dereferenced here. Tipo, CRON, query,
        // instance number and the sync flag are not passed on, so the Database built here holds
        // only the code and the title.
        final DatabaseID databaseID = DatabaseID.from(this.getId().getCodDatabase());
        return Database.with(databaseID, this.getTitulo());
    }
}
