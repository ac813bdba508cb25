/*
 * Holds the three-part primary key of ZDBDBH: portal code CODCGP, database code CODDBA and key
 * code CODDBH, in the order set by the PkField values. It also converts that key back into domain
 * identifiers.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.chave;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;
import br.com.obsano.b2b.domain.portal.database.campo.DatabaseCampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class DatabaseChaveSkwID extends SkwIdentifier {
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO)
    private BigDecimal codPortal;
    @PkField(order = 2)
    @Field(name = "CODDBA", description = "Cód. Database", dataType = DataType.INTEIRO)
    private BigDecimal codDatabase;
    /**
     * CODDBH is the column the entity's automatic sequence fills, so it is the only part that
     * tells apart rows of the same portal and database.
     */
    @PkField(order = 3)
    @Field(name = "CODDBH", description = "Cód. Chave", dataType = DataType.INTEIRO)
    private BigDecimal codDatabaseChave;

    public DatabaseChaveSkwID() {
        super();
    }

    private DatabaseChaveSkwID(BigDecimal codPortal, BigDecimal codDatabase, BigDecimal codDatabaseChave) {
        super();
        this.codPortal = codPortal;
        this.codDatabase = codDatabase;
        this.codDatabaseChave = codDatabaseChave;
    }

    public DatabaseChaveSkwID with(BigDecimal codPortal, BigDecimal codDatabase, BigDecimal codDatabaseChave) {
        return new DatabaseChaveSkwID(codPortal, codDatabase, codDatabaseChave);
    }
    /**
     * Builds the portal and database ids from the first two parts and passes the key code as the
     * last part of a DatabaseCampoID. A null part fails at toString().
     */
    public DatabaseCampoID toIdentifier() {
        final PortalID portalID = PortalID.from(this.codPortal.toString());
        final DatabaseID databaseID = DatabaseID.from(portalID, this.codDatabase.toString());
        return DatabaseCampoID.from(databaseID, this.getCodDatabaseChave().toString());
    }
    public BigDecimal getCodPortal() {
        return codPortal;
    }
    public BigDecimal getCodDatabase() {
        return codDatabase;
    }
    public BigDecimal getCodDatabaseChave() {
        return codDatabaseChave;
    }
}
