/*
 * Supplies the SQL that creates the ZDBRCF table behind FormularioRegistroCampoSkwEntity, for both
 * Oracle and SQL Server. The annotation registers it as a TABLE script for both databases. Each
 * dialect method reads a .sql resource named after SCRIPT_NAME from that dialect's table folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioRegistroCampoCreateTableScript.SCRIPT_NAME,
        table = FormularioRegistroCampoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class FormularioRegistroCampoCreateTableScript extends SkwScript {
    /**
     * Also serves as the resource file name, so renaming it means renaming ZDBRCF.sql under both
     * oracle/table and mssql/table.
     */
    protected static final String SCRIPT_NAME = "ZDBRCF";

    /**
     * Returns a new instance on each call; the class keeps no state of its own.
     */
    public static SkwScript get() {
        return new FormularioRegistroCampoCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(FormularioRegistroCampoCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioRegistroCampoCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
