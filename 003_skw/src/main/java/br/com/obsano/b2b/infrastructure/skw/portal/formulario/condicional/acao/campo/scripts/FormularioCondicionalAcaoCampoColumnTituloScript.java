/*
 * Supplies the script that adds the TITULO column to table ZDBCAC. It loads one SQL text for
 * Oracle and one for SQL Server from resources located relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBCAC-TITULO",
        table = FormularioCondicionalAcaoCampoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class FormularioCondicionalAcaoCampoColumnTituloScript extends SkwScript {

    /**
     * Returns a new instance on each call.
     */
    public static SkwScript get() {
        return new FormularioCondicionalAcaoCampoColumnTituloScript();
    }

    @Override
    public String oracle() {
        // The path is oracle, then column, then ZDBCAC-TITULO.sql, joined with the platform's
        // File.separator. msSql builds the same path under mssql.
        return loadSQLFromResource(
                FormularioCondicionalAcaoCampoColumnTituloScript.class,
                "oracle" + File.separator + "column" + File.separator + "ZDBCAC-TITULO.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(
                FormularioCondicionalAcaoCampoColumnTituloScript.class,
                "mssql" + File.separator + "column" + File.separator + "ZDBCAC-TITULO.sql");
    }
}
