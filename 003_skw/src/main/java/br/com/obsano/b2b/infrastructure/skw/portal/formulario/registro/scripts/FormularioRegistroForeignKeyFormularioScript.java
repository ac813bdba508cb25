/*
 * Foreign key script between the form record table and the form table, registered with execution
 * type SE_NAO_EXISTIR for Oracle and SQL Server. Both dialect methods share LoadSql, which builds
 * the resource path, for example mssql/foreignkey/FK_ZDBRFR_ZDBFRM.sql where the separator is "/".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioRegistroForeignKeyFormularioScript.SCRIPT_NAME,
        table = FormularioRegistroSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class FormularioRegistroForeignKeyFormularioScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBRFR_ZDBFRM";

    public static SkwScript get() {
        return new FormularioRegistroForeignKeyFormularioScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * The type argument names the resource folder, so only "oracle" and "mssql" are passed,
     * matching the two overridden methods.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(FormularioRegistroForeignKeyFormularioScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
