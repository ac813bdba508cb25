/*
 * Foreign key script from the form table to the portal table, registered with execution type
 * SE_NAO_EXISTIR for Oracle and SQL Server. Both dialect methods go through loadSql, which yields
 * a path such as oracle/foreignkey/FK_ZDBFRM_ZDBCGP.sql where the separator is "/".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioForeignKeyPortalScript.SCRIPT_NAME,
        table = FormularioSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class FormularioForeignKeyPortalScript extends SkwScript {
    protected static final String SCRIPT_NAME = "FK_ZDBFRM_ZDBCGP";

    public static SkwScript get() {
        return new FormularioForeignKeyPortalScript();
    }

    @Override
    public String oracle() {
        return loadSql("oracle");
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }

    /**
     * The type argument is the dialect folder name.
     */
    private String loadSql(String type) {
        return loadSQLFromResource(FormularioForeignKeyPortalScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
