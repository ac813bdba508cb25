/*
 * Supplies the DDL that creates table ZDBVAR, registered through @Script as a TABLE script for
 * Oracle and SQL Server. Each dialect method reads SCRIPT_NAME.sql from a table subfolder under
 * that dialect's own folder, relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.TabelaVariavelSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = TabelaVariavelCreateTableScript.SCRIPT_NAME, table = TabelaVariavelSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class TabelaVariavelCreateTableScript extends SkwScript {

	/**
	 * Used both as the script name in the annotation and as the base name of both .sql files, so
	 * renaming it means renaming both resources.
	 */
	protected static final String SCRIPT_NAME = "ZDBVAR";

	/**
	 * Static factory that returns a new instance on every call.
	 */
	public static SkwScript get() {
		return new TabelaVariavelCreateTableScript();
	}

	@Override
	public String oracle() {
		// On a system whose separator is '/', this builds the path oracle/table/ZDBVAR.sql.
		return loadSQLFromResource(TabelaVariavelCreateTableScript.class,
				"oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		// Same layout as oracle(), but under the mssql folder, e.g. mssql/table/ZDBVAR.sql.
		return loadSQLFromResource(TabelaVariavelCreateTableScript.class,
				"mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

}
