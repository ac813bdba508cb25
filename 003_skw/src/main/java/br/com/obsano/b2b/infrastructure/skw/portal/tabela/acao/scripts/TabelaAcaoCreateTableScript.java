/*
 * Table-creation script for TabelaAcaoSkwEntity, typed TABLE rather than COLUMN and run with
 * SE_NAO_EXISTIR on Oracle and SQL Server. oracle and msSql load their SQL from a resource under
 * the dialect folder and a "table" folder, named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
		name = TabelaAcaoCreateTableScript.SCRIPT_NAME,
		type = Script.ScriptType.TABLE,
		table = TabelaAcaoSkwEntity.class,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isOracle = true,
		isMsSQL = true
)
public class TabelaAcaoCreateTableScript extends SkwScript {

	/**
	 * Both the annotation's name and the resource file base come from this constant.
	 */
	protected static final String SCRIPT_NAME = "ZDBACT";

	public static SkwScript get() {
		return new TabelaAcaoCreateTableScript();
	}

	public String oracle() {
		// Gives "oracle/table/ZDBACT.sql" on Linux, since File.separator depends on the platform.
		return loadSQLFromResource(TabelaAcaoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

	public String msSql() {
		return loadSQLFromResource(TabelaAcaoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

}
