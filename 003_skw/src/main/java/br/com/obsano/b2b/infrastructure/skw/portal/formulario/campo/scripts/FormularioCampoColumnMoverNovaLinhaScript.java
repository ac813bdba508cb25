/*
 * Supplies the SQL of column script ZDBCFR-MOVERNOVALINHA for the table of
 * FormularioCampoSkwEntity. @Script declares it as a COLUMN script with execution type
 * SE_NAO_EXISTIR for Oracle and SQL Server. Both dialect methods share one loader.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBCFR-MOVERNOVALINHA", table = FormularioCampoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCampoColumnMoverNovaLinhaScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBCFR-MOVERNOVALINHA";

    public static SkwScript get() {
        return new FormularioCampoColumnMoverNovaLinhaScript();
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }

    @Override
    public String oracle() {
        return loadSql("oracle");
    }

    /**
     * The type argument picks the folder. "oracle" reads oracle/column/ZDBCFR-MOVERNOVALINHA.sql,
     * resolved relative to this class.
     */
    private String loadSql(String type) {
        return loadSQLFromResource(FormularioCampoColumnMoverNovaLinhaScript.class, type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
