/*
 * Supplies the create-table SQL for the table of FormularioPaginaSkwEntity, in Oracle and SQL
 * Server forms; the @Script annotation registers it as a TABLE script named ZDBPFR.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
		name = "ZDBPFR",
		table = FormularioPaginaSkwEntity.class,
		type = Script.ScriptType.TABLE,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isOracle = true,
		isMsSQL = true
)
public class FormularioPaginaCreateTableScript extends SkwScript {

	/**
	 * Same text as the annotation's name and used as the resource file name, so oracle() reads
	 * oracle/table/ZDBPFR.sql where File.separator is a slash.
	 */
	protected static final String SCRIPT_NAME = "ZDBPFR";

	public static SkwScript get() {
		return new FormularioPaginaCreateTableScript();
	}
	
	@Override
	public String oracle() {
		return loadSQLFromResource(FormularioPaginaCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		return loadSQLFromResource(FormularioPaginaCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}
}
