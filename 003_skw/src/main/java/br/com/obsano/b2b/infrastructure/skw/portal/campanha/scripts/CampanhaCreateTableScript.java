/*
 * Registers the script that creates the table mapped by CampanhaSkwEntity, with Oracle and SQL
 * Server versions read from resource files. Its type is TABLE, and the files sit under a table
 * folder, not column.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = CampanhaCreateTableScript.SCRIPT_NAME,
        table = CampanhaSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class CampanhaCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCAM";

    public static SkwScript get() {
        return new CampanhaCreateTableScript();
    }

    @Override
    public String oracle() {
        // With '/' as separator this reads oracle/table/ZDBCAM.sql; msSql reads
        // mssql/table/ZDBCAM.sql.
        return loadSQLFromResource(CampanhaCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(CampanhaCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
