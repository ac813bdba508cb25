/*
 * Composite primary key of ZDBZBH: the text database code CODZBA first and the integer key code
 * CODZBH second, in the order given by the @PkField annotations. It also converts itself into a
 * domain identifier built from the database code and the key code.
 */
package br.com.obsano.b2b.infrastructure.skw.database.chave;

import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.domain.database.campo.DatabaseCampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class DatabaseChaveSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(
            name = "CODZBA",
            description = "Cód. Database",
            dataType = DataType.TEXTO
    )
    private String codDatabase;

    @PkField(order = 2)
    @Field(
            name = "CODZBH",
            description = "Cód. Chave",
            dataType = DataType.INTEIRO
    )
    private BigDecimal codDatabaseChave;

    /**
     * Leaves both key parts null.
     */
    public DatabaseChaveSkwID() {
    }

    private DatabaseChaveSkwID(final String codDatabase, final BigDecimal codDatabaseChave) {
        this.codDatabase= codDatabase;
        this.codDatabaseChave = codDatabaseChave;
    }

    /**
     * Instance method that ignores the receiver's values and returns a new identifier; the
     * receiver is not modified.
     */
    public DatabaseChaveSkwID with(final String codDatabase, final BigDecimal codDatabaseChave) {
        return new DatabaseChaveSkwID(codDatabase, codDatabaseChave);
    }

    /**
     * Returns a DatabaseCampoID built from the database code and the key code's toString(), for
     * example ("DB1", "5"). A null key code throws NullPointerException.
     */
    public DatabaseCampoID toIdentifier() {
        final DatabaseID databaseID = DatabaseID.from(this.codDatabase);
        return DatabaseCampoID.from(databaseID, this.getCodDatabaseChave().toString());
    }

    public String getCodDatabase() {
        return codDatabase;
    }

    public BigDecimal getCodDatabaseChave() {
        return codDatabaseChave;
    }
}
