/*
 * Supplies the SQL for foreign key FK_ZDBCDF_ZDBFRM on the table bound to
 * FormularioCondicionalSkwEntity, declared through @Script as a FOREIGN_KEY script for Oracle and
 * MS SQL. Both dialect methods go through one private helper that varies only the leading folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBCDF_ZDBFRM",
        table = FormularioCondicionalSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class FormularioCondicionalForeignKeyFormularioScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBCDF_ZDBFRM";

    public static SkwScript get() {
        return new FormularioCondicionalForeignKeyFormularioScript();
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
     * With "mssql" this builds mssql/foreignkey/FK_ZDBCDF_ZDBFRM.sql where the platform separator
     * is a slash.
     */
    private String LoadSql(final String type) {
        return loadSQLFromResource(FormularioCondicionalForeignKeyFormularioScript.class, type + File.separator + "foreignkey" + File.separator
                + SCRIPT_NAME + ".sql");
    }

}
