/*
 * Maps one database row of table ZDBDBA to Java fields and turns it into the domain Database
 * aggregate. The key comes from DatabaseSkwID (portal code plus database code), and the
 * annotations list the columns and the tables that hang off that key. Code builds a new row with
 * with() and then sets the optional instance and active sync values through the fluent setters.
 * Only the identifier and the title reach the domain object through toAggregate().
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.database.Database;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;
import br.com.obsano.b2b.infrastructure.skw.portal.database.campo.DatabaseCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.database.chave.DatabaseChaveSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.database.instancia.DatabaseInstanciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.database.registro.DatabaseRegistroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.database.types.DatabaseTipoSkwType;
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
 * Four of the related entities join on both CODCGP and CODDBA and are flagged remove = true. The
 * instance relation joins only on NUINSTANCIA, is flagged remove = false and carries its own
 * expression.
 */
@Instance(name = "ZdnDatabase", description = "Databases",
    relationships = {
        @Relation(
            toEntity = InstanciaSkwEntity.class,
            remove = false,
            expression = "@ref-param[include-in-deep-copy=true]",
            fields = @RelationField(localName = "NUINSTANCIA", targetName = "NUINSTANCIA")
        ),
        @Relation(
            toEntity = DatabaseInstanciaSkwEntity.class,
            remove = true,
            fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODDBA", targetName = "CODDBA")
            }
        ),
        @Relation(
            toEntity = DatabaseCampoSkwEntity.class,
            remove = true,
            fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODDBA", targetName = "CODDBA")
            }
        ),
        @Relation(
            toEntity = DatabaseChaveSkwEntity.class,
            remove = true,
            fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODDBA", targetName = "CODDBA")
            }
        ),
        @Relation(
            toEntity = DatabaseRegistroSkwEntity.class,
            remove = true,
            fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODDBA", targetName = "CODDBA")
            }
        )
    })
@Table(name = "ZDBDBA", description = "Database", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODDBA")
public class DatabaseSkwEntity extends SkwEntity<DatabaseSkwID, Database> {
    // Marked required with the property "requerido" set to "S", as are TIPO, CRON and QUERY below.
    @Field(name="TITULO", description = "Título", dataType = DataType.TEXTO, properties = @FieldProperty(name = "requerido", value = "S"))
    private String titulo;

    // Stored as text with two options: "I" is the default and "Q" comes second in order.
    @Field(name="TIPO", description = "Tipo", dataType = DataType.TEXTO, order = 1,
        options = {
            @FieldOption(value = "I", description = "Instância", isDefault = true),
            @FieldOption(value = "Q", description = "Query", order = 1)
        },
        properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UITabName", value = "__main")}
        )
    private DatabaseTipoSkwType tipo;

    // Stays null unless setInstancia is called, because neither constructor sets it.
    @Field(name = "NUINSTANCIA", description = "Instância Principal", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal instanciaID;

    @Field(name = "CRON", description = "Tempo de Sincronia Passiva", dataType = DataType.TEXTO, order = 3, properties = @FieldProperty(name = "requerido", value = "S"))
    private String tempoSincronia;

    @Field(name = "QUERY", description = "Filtro / Query", dataType = DataType.TEXTO_LONGO, order = 4, properties = @FieldProperty(name = "requerido", value = "S"))
    private String query;

    // A yes/no flag stored as "S" or "N". Like NUINSTANCIA, it is set only through its setter.
    @Field(name = "SYNCATIVA", description = "Sincronia Ativa", dataType = DataType.TEXTO, order = 5,
        properties = @FieldProperty(name = "UITabName", value = "__main"),
        options = {@FieldOption(value = "S", description = "Sim"), @FieldOption(value = "N", description = "Não", order = 1)})
    private CheckboxSkwType sincroniaAtiva;

    // Leaves every field declared here null.
    public DatabaseSkwEntity() {}

    // Private so that outside code builds rows through with(). The instance and sync flag are left
    // for the setters.
    private DatabaseSkwEntity(DatabaseSkwID id, String titulo, DatabaseTipoSkwType tipo, String tempoSincronia, String query) {
        super(id);
        this.titulo = titulo;
        this.tipo = tipo;
        this.tempoSincronia = tempoSincronia;
        this.query = query;
    }

    // Typical use chains the setters, as in with(id, titulo, tipo, cron,
    // query).setInstancia(n).setSincroniaAtiva(flag).
    public static DatabaseSkwEntity with(DatabaseSkwID id, String titulo, DatabaseTipoSkwType tipo, String tempoSincronia, String query) {
        return new DatabaseSkwEntity(id, titulo, tipo, tempoSincronia, query);
    }

    public String 				 getTitulo() { return titulo; }
    public DatabaseTipoSkwType   getTipo() { return tipo; }
    public String 				 getTempoSincronia() { return tempoSincronia; }
    public String 				 getQuery() { return query; }
    public BigDecimal            getInstanciaID() { return instanciaID; }
    public CheckboxSkwType       getSincroniaAtiva() { return sincroniaAtiva; }

    // Returns this so the call can be chained right after with().
    public DatabaseSkwEntity setInstancia(BigDecimal instanciaID) { this.instanciaID = instanciaID; return this; }
    public DatabaseSkwEntity setSincroniaAtiva(CheckboxSkwType sincroniaAtiva) { this.sincroniaAtiva = sincroniaAtiva; return this; }

    @Override
    public Database toAggregate() {
        // For a key (10, 3) this yields PortalID "10" and then DatabaseID ("10", "3"). A null code
        // becomes the text "null" through String.valueOf.
        PortalID portalID = PortalID.from(String.valueOf(getId().getCodPortal()));
        DatabaseID databaseID = DatabaseID.from(portalID, String.valueOf(getId().getCodDatabase()));
        return Database.with(databaseID, getTitulo());
    }
}
