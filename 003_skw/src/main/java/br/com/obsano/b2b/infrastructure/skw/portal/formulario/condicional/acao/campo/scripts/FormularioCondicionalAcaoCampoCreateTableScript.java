/*
 * Supplies the script that creates table ZDBCAC. The Oracle and SQL Server text is read from
 * resources under each dialect's table folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = FormularioCondicionalAcaoCampoCreateTableScript.SCRIPT_NAME,
        table = FormularioCondicionalAcaoCampoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class FormularioCondicionalAcaoCampoCreateTableScript extends SkwScript {

    /**
     * Used both as the script name in the annotation and as the SQL file name, so renaming it also
     * renames the resource both dialects look for.
     */
    protected static final String SCRIPT_NAME = "ZDBCAC";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoCampoCreateTableScript();
    }

    @Override
    public String oracle() {
        // For Oracle this resolves to oracle, table, ZDBCAC.sql joined with File.separator. msSql
        // changes only the first folder, to mssql.
        return loadSQLFromResource(
                FormularioCondicionalAcaoCampoCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(
                FormularioCondicionalAcaoCampoCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
