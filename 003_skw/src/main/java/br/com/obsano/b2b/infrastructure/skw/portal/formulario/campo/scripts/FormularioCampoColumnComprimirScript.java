/*
 * Supplies the SQL of column script ZDBCFR-COMPRIMIR for the table of FormularioCampoSkwEntity.
 * @Script declares it as a COLUMN script with execution type SE_NAO_EXISTIR for Oracle and SQL
 * Server. Both dialect methods share one loader.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBCFR-COMPRIMIR", table = FormularioCampoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCampoColumnComprimirScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBCFR-COMPRIMIR";

    public static SkwScript get() {
        return new FormularioCampoColumnComprimirScript();
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    /**
     * The type argument picks the folder. "oracle" reads oracle/column/ZDBCFR-COMPRIMIR.sql,
     * resolved relative to this class.
     */
    private String LoadSql(String type){
        return loadSQLFromResource(FormularioCampoColumnComprimirScript.class, type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
