/*
 * Composite primary key of ZDBZBC, made of the text CODZBA (PkField order 1) and the integer
 * CODZBC (order 2). toIdentifier() converts the key into the domain DatabaseCampoID.
 */
package br.com.obsano.b2b.infrastructure.skw.database.campo;

import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.domain.database.campo.DatabaseCampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class DatabaseCampoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODZBA", description = "Cód. Database", dataType = DataType.TEXTO)
    private String codDatabase;

    /**
     * CODZBC is held as a BigDecimal even though its data type is INTEIRO, so its toString form
     * depends on the scale it carries.
     */
    @PkField(order = 2)
    @Field(name = "CODZBC", description = "Cód. Campo", dataType = DataType.INTEIRO)
    private BigDecimal codDatabaseCampo;

    public DatabaseCampoSkwID() {

    }

    private DatabaseCampoSkwID(final String codDatabase, final BigDecimal codDatabaseCampo) {
        this.codDatabase = codDatabase;
        this.codDatabaseCampo = codDatabaseCampo;
    }

    public static DatabaseCampoSkwID with(final String codDatabase, final BigDecimal codDatabaseCampo) {
        return new DatabaseCampoSkwID(codDatabase, codDatabaseCampo);
    }

    /**
     * Uses CODZBA for the DatabaseID and the decimal text of CODZBC for the campo part. For
     * example, ("A1", 7) gives a DatabaseID of "A1" and a campo of "7". A null CODZBC throws
     * NullPointerException.
     */
    public DatabaseCampoID toIdentifier() {
        final DatabaseID databaseID = DatabaseID.from(codDatabase);
        return DatabaseCampoID.from(databaseID, getCodDatabaseCampo().toString());
    }

    public String getCodDatabase() {
        return codDatabase;
    }

    public BigDecimal getCodDatabaseCampo() {
        return codDatabaseCampo;
    }
}
