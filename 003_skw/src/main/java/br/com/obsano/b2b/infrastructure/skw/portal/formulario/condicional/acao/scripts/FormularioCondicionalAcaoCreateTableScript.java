/*
 * Supplies the Oracle and MsSQL statements for the TABLE script of
 * FormularioCondicionalAcaoSkwEntity. Both are read from resource files named by SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The type is TABLE rather than COLUMN, so the resources live under a table folder. Execution is
 * set to SE_NAO_EXISTIR.
 */
@Script(name = FormularioCondicionalAcaoCreateTableScript.SCRIPT_NAME, table = FormularioCondicionalAcaoSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCondicionalAcaoCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBACF";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoCreateTableScript();
    }

    @Override
    public String oracle() {
        // With "/" as the separator, this path is oracle/table/ZDBACF.sql.
        return loadSQLFromResource(FormularioCondicionalAcaoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCondicionalAcaoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
