/*
 * Holds the three-part key of a database field row: portal, database, then field code. It nests
 * these as PortalID inside DatabaseID inside DatabaseCampoID. The first two columns match
 * DatabaseSkwID, so field rows share their parent database's key prefix.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.campo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;
import br.com.obsano.b2b.domain.portal.database.campo.DatabaseCampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class DatabaseCampoSkwID extends SkwIdentifier {
    @Field(name = "CODCGP", description="Cód. Portal", dataType = DataType.INTEIRO)
    @PkField(order = 1)
    private BigDecimal codPortal;

    @Field(name = "CODDBA", description = "Cód. Database", dataType = DataType.INTEIRO)
    @PkField(order = 2)
    private BigDecimal codDatabase;

    /**
     * Third key part, unique only within one portal and database pair.
     */
    @Field(name = "CODDBC", description = "Cód. Campo", dataType = DataType.INTEIRO)
    @PkField(order = 3)
    private BigDecimal codDatabaseCampo;

    /**
     * Leaves all three key parts null.
     */
    public DatabaseCampoSkwID() {}

    private DatabaseCampoSkwID(BigDecimal codPortal, BigDecimal codDatabase, BigDecimal codDatabaseCampo) {
        this.codPortal = codPortal;
        this.codDatabase = codDatabase;
        this.codDatabaseCampo = codDatabaseCampo;
    }

    public static DatabaseCampoSkwID with(BigDecimal codPortal, BigDecimal codDatabase, BigDecimal codDatabaseCampo) {
        return new DatabaseCampoSkwID(codPortal, codDatabase, codDatabaseCampo);
    }

    /**
     * Builds the nested domain identifier through each part's text form. For example, (10, 3, 7)
     * gives field "7" of database "3" in portal "10". A null part throws here, since toString is
     * called on each one.
     */
    public DatabaseCampoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        DatabaseID databaseID = DatabaseID.from(portalID, codDatabase.toString());
        return DatabaseCampoID.from(databaseID, getCodDatabaseCampo().toString());
    }

    public BigDecimal getCodPortal() { return codPortal; }
    public BigDecimal getCodDatabase() { return codDatabase; }
    public BigDecimal getCodDatabaseCampo() { return codDatabaseCampo; }
}
