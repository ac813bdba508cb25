/*
 * Supplies the Oracle and SQL Server text of the table script ZDBCAR for the table mapped by
 * CarrosselSkwEntity, loading each from a resource file. It builds its paths the same way as the
 * column script, but reads from a "table" folder and is registered with execution SE_NAO_EXISTIR.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBCAR",
        table = CarrosselSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true, isMsSQL = true
)
public class CarrosselCreateTableScript extends SkwScript {

    /**
     * Shared by both dialect methods as the resource file's base name, and kept equal to the
     * annotation's name.
     */
    protected static final String SCRIPT_NAME = "ZDBCAR";

    public static SkwScript get() {
        return new CarrosselCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(
                CarrosselCreateTableScript.class,
                new StringBuilder()
                        .append("oracle")
                        .append(File.separator)
                        .append("table")
                        .append(File.separator)
                        .append(SCRIPT_NAME)
                        .append(".sql")
                        .toString());
    }

    @Override
    public String msSql() {
        // Where the separator is "/", this loads mssql/table/ZDBCAR.sql.
        return loadSQLFromResource(
                CarrosselCreateTableScript.class,
                new StringBuilder()
                        .append("mssql")
                        .append(File.separator)
                        .append("table")
                        .append(File.separator)
                        .append(SCRIPT_NAME)
                        .append(".sql")
                        .toString());
    }
}
