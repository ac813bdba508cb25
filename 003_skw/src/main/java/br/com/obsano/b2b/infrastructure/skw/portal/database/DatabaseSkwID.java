/*
 * Holds the two-part key of a database row (portal code, then database code) and converts it to
 * and from the domain DatabaseID. The conversions rebuild the key through its text form.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class DatabaseSkwID extends SkwIdentifier {
    /**
     * First key column. It is also the first join column for every related table that joins on
     * CODCGP and CODDBA.
     */
    @Field(name = "CODCGP", description="Cód. Portal", dataType = DataType.INTEIRO)
    @PkField(order = 1)
    private BigDecimal codPortal;

    @Field(name = "CODDBA", description = "Cód. Database", dataType = DataType.INTEIRO)
    @PkField(order = 2)
    private BigDecimal codDatabase;

    public DatabaseSkwID() {}

    private DatabaseSkwID(BigDecimal codPortal, BigDecimal codDatabase) {
        this.codPortal = codPortal;
        this.codDatabase = codDatabase;
    }

    public static DatabaseSkwID with(BigDecimal codPortal, BigDecimal codDatabase) {
        return new DatabaseSkwID(codPortal, codDatabase);
    }

    /**
     * Both domain values go into the BigDecimal constructor, so they must be numeric.
     */
    public static DatabaseSkwID from(DatabaseID databaseID) {
        return new DatabaseSkwID(new BigDecimal(databaseID.getPortalID().getValue()), new BigDecimal(databaseID.getId()));
    }

    /**
     * The reverse of from(): the key (10, 3) gives PortalID "10" inside DatabaseID "3".
     */
    public DatabaseID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        return DatabaseID.from(portalID, getCodDatabase().toString());
    }

    public BigDecimal getCodPortal() { return codPortal; }
    public BigDecimal getCodDatabase() { return codDatabase; }

    @Override
    public String toString() {
        return "database->" + codPortal + "/" + codDatabase;
    }
}
