/*
 * Supplies the SQL of column script ZDBCFR-INCREMENTO for the table of FormularioCampoSkwEntity.
 * @Script declares it as a COLUMN script with execution type SE_NAO_EXISTIR for Oracle and SQL
 * Server. Each dialect method builds its own resource path instead of sharing a helper.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBCFR-INCREMENTO", table = FormularioCampoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCampoColumnIncrementoScript extends SkwScript {

    /**
     * Doubles as the resource file name, so msSql() reads mssql/column/ZDBCFR-INCREMENTO.sql and
     * oracle() reads oracle/column/ZDBCFR-INCREMENTO.sql.
     */
    protected static final String SCRIPT_NAME = "ZDBCFR-INCREMENTO";

    public static SkwScript get() {
        return new FormularioCampoColumnIncrementoScript();
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCampoColumnIncrementoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(FormularioCampoColumnIncrementoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
