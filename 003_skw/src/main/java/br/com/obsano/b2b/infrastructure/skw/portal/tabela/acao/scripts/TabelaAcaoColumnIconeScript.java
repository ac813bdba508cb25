/*
 * Declares a database column script on the TabelaAcaoSkwEntity table, enabled for both Oracle and
 * SQL Server. The SQL itself is read from a resource file chosen per database. Its folder path is
 * the database name, then "column", then the script name with ".sql".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
		name = TabelaAcaoColumnIconeScript.SCRIPT_NAME,
		type = Script.ScriptType.COLUMN,
		table = TabelaAcaoSkwEntity.class,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isOracle = true,
		isMsSQL = true
)
public class TabelaAcaoColumnIconeScript extends SkwScript {

	/**
	 * Used both as the annotation's name and as the resource file name, so changing it changes
	 * which file is loaded.
	 */
	protected static final String SCRIPT_NAME = "ZDBACT-ICONE";

	public static SkwScript get() {
		return new TabelaAcaoColumnIconeScript();
	}

	public String msSql() {
		// File.separator makes the path platform-dependent; on Linux this gives
		// "mssql/column/ZDBACT-ICONE.sql".
		return loadSQLFromResource(TabelaAcaoColumnIconeScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
	}

	public String oracle() {
		return loadSQLFromResource(TabelaAcaoColumnIconeScript.class,"oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
	}

}
