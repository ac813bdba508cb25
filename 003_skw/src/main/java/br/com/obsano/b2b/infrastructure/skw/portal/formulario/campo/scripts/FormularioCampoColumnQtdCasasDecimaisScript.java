/*
 * Supplies the SQL of column script ZDBCFR-QTDCASADEC for the table of FormularioCampoSkwEntity.
 * @Script declares it as a COLUMN script with execution type SE_NAO_EXISTIR for Oracle and SQL
 * Server. Each dialect method builds its own resource path.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBCFR-QTDCASADEC", table = FormularioCampoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCampoColumnQtdCasasDecimaisScript extends SkwScript {

    /**
     * Doubles as the resource file name. It is shorter than the class name, so the files to look
     * for are mssql/column/ZDBCFR-QTDCASADEC.sql and oracle/column/ZDBCFR-QTDCASADEC.sql.
     */
    protected static final String SCRIPT_NAME = "ZDBCFR-QTDCASADEC";

    public static SkwScript get() {
        return new FormularioCampoColumnQtdCasasDecimaisScript();
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCampoColumnQtdCasasDecimaisScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(FormularioCampoColumnQtdCasasDecimaisScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
