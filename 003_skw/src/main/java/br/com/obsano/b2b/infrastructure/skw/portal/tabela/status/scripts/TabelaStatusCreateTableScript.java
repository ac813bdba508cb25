/*
 * Supplies the DDL that creates table ZDBSTT, registered through @Script as a TABLE script for
 * both Oracle and SQL Server. Each dialect method reads a SQL resource named after SCRIPT_NAME
 * from its own dialect folder, relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = TabelaStatusCreateTableScript.SCRIPT_NAME, table = TabelaStatusSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class TabelaStatusCreateTableScript extends SkwScript {

	/**
	 * Used both as the script name in the annotation and as the base name of both .sql files, so
	 * renaming it means renaming both resources.
	 */
	protected static final String SCRIPT_NAME = "ZDBSTT";

	/**
	 * Static factory that returns a new instance on every call.
	 */
	public static SkwScript get() {
		return new TabelaStatusCreateTableScript();
	}

	@Override
	public String oracle() {
		// On a system whose separator is '/', this builds the path oracle/table/ZDBSTT.sql.
		return loadSQLFromResource(TabelaStatusCreateTableScript.class,
				"oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		// Same layout as oracle(), but under the mssql folder, e.g. mssql/table/ZDBSTT.sql.
		return loadSQLFromResource(TabelaStatusCreateTableScript.class,
				"mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

}
