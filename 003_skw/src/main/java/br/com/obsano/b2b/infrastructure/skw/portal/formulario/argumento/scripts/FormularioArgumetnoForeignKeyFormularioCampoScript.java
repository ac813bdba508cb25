/*
 * Provides the SQL for the foreign key FK_ZDBPAF_ZDBCFR on the ZDBPAF table for Oracle and SQL
 * Server. Both dialect methods share LoadSql and differ only in the folder name they pass.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento.FormularioArgumentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBPAF_ZDBCFR", table = FormularioArgumentoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioArgumetnoForeignKeyFormularioCampoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBPAF_ZDBCFR";

    public static SkwScript get(){
        return new FormularioArgumetnoForeignKeyFormularioCampoScript();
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
     * Builds type/foreignkey/FK_ZDBPAF_ZDBCFR.sql with File.separator, so "mssql" gives
     * mssql/foreignkey/FK_ZDBPAF_ZDBCFR.sql on Unix, then hands this class and that path to
     * loadSQLFromResource.
     */
    private String LoadSql(final String type){
        return loadSQLFromResource(FormularioArgumetnoForeignKeyFormularioCampoScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
