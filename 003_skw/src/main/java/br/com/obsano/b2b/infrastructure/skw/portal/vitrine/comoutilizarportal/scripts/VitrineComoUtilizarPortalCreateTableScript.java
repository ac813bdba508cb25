/*
 * Supplies the create-table SQL for the table behind VitrineComoUtilizarPortalSkwEntity, in both
 * Oracle and MS SQL dialects. The @Script annotation binds the script to that entity and enables
 * both databases. Each dialect method loads its SQL from a resource whose file name is built from
 * SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = VitrineComoUtilizarPortalCreateTableScript.SCRIPT_NAME,
        table = VitrineComoUtilizarPortalSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class VitrineComoUtilizarPortalCreateTableScript extends SkwScript {

    /**
     * Used both as the script's registered name and as the base name of the .sql resource loaded
     * by oracle() and msSql().
     */
    protected static final String SCRIPT_NAME = "ZDBCUP";

    /**
     * Each call returns a new instance; nothing is cached.
     */
    public static SkwScript get() {
        return new VitrineComoUtilizarPortalCreateTableScript();
    }

    @Override
    public String oracle() {
        // With "/" as File.separator, the path resolves to oracle/table/ZDBCUP.sql, relative to
        // this class.
        return loadSQLFromResource(VitrineComoUtilizarPortalCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Same layout as oracle(), under the mssql folder, for example mssql/table/ZDBCUP.sql.
        return loadSQLFromResource(VitrineComoUtilizarPortalCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
