/*
 * Supplies the SQL for the foreign key FK_ZDBOCF_ZDBCFR on the option table, read from a
 * per-dialect resource file relative to this class. @Script marks it as a FOREIGN_KEY script with
 * execution type SE_NAO_EXISTIR for Oracle and SQL Server. Both dialect methods share one loader.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBOCF_ZDBCFR", table = FormularioCampoOpcaoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCampoOpcaoForeignKeyFormularioCampoScript extends SkwScript {
    protected static final String SCRIPT_NAME = "FK_ZDBOCF_ZDBCFR";

    public static SkwScript get() {
        return new FormularioCampoOpcaoForeignKeyFormularioCampoScript();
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
     * The type argument must match a resource folder name. Passing "mssql" reads
     * mssql/foreignkey/FK_ZDBOCF_ZDBCFR.sql, with the parts joined by File.separator.
     */
    private String LoadSql(String type){
        return loadSQLFromResource(FormularioCampoOpcaoForeignKeyFormularioCampoScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
