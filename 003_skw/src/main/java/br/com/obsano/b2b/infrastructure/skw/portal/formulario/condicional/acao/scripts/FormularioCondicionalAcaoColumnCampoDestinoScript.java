/*
 * Supplies the Oracle and MsSQL statements for a COLUMN script on the table mapped by
 * FormularioCondicionalAcaoSkwEntity. Each statement is read through the inherited
 * loadSQLFromResource from a resource named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioCondicionalAcaoColumnCampoDestinoScript.SCRIPT_NAME, table = FormularioCondicionalAcaoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCondicionalAcaoColumnCampoDestinoScript extends SkwScript {

	/**
	 * This value is both the annotation's name and the .sql file name, so renaming it also changes
	 * which resource is looked up.
	 */
	protected static final String SCRIPT_NAME = "ZDBACF-CODCFRDEST";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoColumnCampoDestinoScript();
    }

    @Override
    public String oracle() {
        // With "/" as File.separator, this path is oracle/column/ZDBACF-CODCFRDEST.sql; msSql
        // differs only in its first folder.
        return loadSQLFromResource(FormularioCondicionalAcaoColumnCampoDestinoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCondicionalAcaoColumnCampoDestinoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
