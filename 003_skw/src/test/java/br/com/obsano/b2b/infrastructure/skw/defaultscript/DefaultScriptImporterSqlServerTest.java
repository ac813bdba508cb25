package br.com.obsano.b2b.infrastructure.skw.defaultscript;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.sankhya.standin.Database;
import io.codetec.persistence.ScriptInstaller;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.sql.ResultSet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * ZDNPortalSP.addPortal's import on SQL Server (dialect 1), which the Oracle-mode suite doesn't reach:
 * the foreign keys come from the sys catalog, are switched off for the import and on again.
 */
class DefaultScriptImporterSqlServerTest {

    /** All tests share one JVM: the data layer goes back to the database of the others. */
    @AfterEach
    void restore() {
        Database.release();
        Database.configure(ServiceTestSupport.URL);
    }

    @Test
    void addNewPortalImportsTheDefaultScriptWithTheForeignKeysOffAndOnAgain() throws Exception {
        ServiceTestSupport.boot();
        Database.configure("jdbc:h2:mem:defaultscript-mssql;MODE=MSSQLServer;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
        Database.release();
        Database.installHostSchema();
        ScriptInstaller.installAll();

        assertFalse(new DatabaseHelper(true).getForeignKeys().isEmpty());
        new DefaultScriptImporter().addNewPortal();
        try (ResultSet rs = Database.connection().createStatement().executeQuery("SELECT NOME FROM ZDBCGP WHERE DEFAULTSCRIPTKEY = 'PADRAO'")) {
            assertTrue(rs.next());
            assertEquals("Portal B2B", rs.getString(1));
        }
    }
}
