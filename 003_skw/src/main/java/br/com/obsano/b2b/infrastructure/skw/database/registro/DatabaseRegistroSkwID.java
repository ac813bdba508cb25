/*
 * Composite key of a registro row: the database code as text and the registro code as an integer
 * column held in a BigDecimal. toIdentifier converts the key into the domain DatabaseRegistroID.
 */
package br.com.obsano.b2b.infrastructure.skw.database.registro;

import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.domain.database.registro.DatabaseRegistroID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class DatabaseRegistroSkwID extends SkwIdentifier {
    public DatabaseRegistroSkwID() {
    }

    private DatabaseRegistroSkwID(final String codDatabase, final BigDecimal codDatabaseRegistro) {
        this.codDatabase = codDatabase;
        this.codDatabaseRegistro = codDatabaseRegistro;
    }

    public static DatabaseRegistroSkwID with(final String codDatabase, final BigDecimal codDatabaseRegistro) {
        return new DatabaseRegistroSkwID(codDatabase, codDatabaseRegistro);
    }
    /**
     * PK orders 1 and 3 fix the key order that the repository's update uses: database code first,
     * registro code second.
     */
    @PkField(order = 1)
    @Field(name = "CODZBA", description = "Cód. Database", dataType = DataType.TEXTO)
    private String codDatabase;

    @PkField(order = 3)
    @Field(name = "CODZBR", description = "Cód. Registro", dataType = DataType.INTEIRO)
    private BigDecimal codDatabaseRegistro;

    public DatabaseRegistroID toIdentifier() {
        // A null registro code makes toString throw, so only keys that carry a registro code
        // convert; code 7 becomes "7".
        var databaseID = DatabaseID.from(this.codDatabase);
        return DatabaseRegistroID.from(databaseID, this.getCodDatabaseRegistro().toString());
    }

    public String getCodDatabase() {
        return codDatabase;
    }

    public BigDecimal getCodDatabaseRegistro() {
        return codDatabaseRegistro;
    }
}
