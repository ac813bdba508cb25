/*
 * Supplies create-table SQL for DatabaseChaveSkwEntity's table, marked by @Script as a TABLE
 * script for Oracle and MS SQL. Each dialect method passes loadSQLFromResource a path relative to
 * this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.chave.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.chave.DatabaseChaveSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBDBH", table = DatabaseChaveSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class DatabaseChaveCreateTableScript extends SkwScript {

	/**
	 * This is also the .sql file name, so it must stay equal to the name in the annotation.
	 */
	protected static final String SCRIPT_NAME = "ZDBDBH";

	public static SkwScript get() {
		return new DatabaseChaveCreateTableScript();
	}

	@Override
	public String oracle() {
		// With '/' as File.separator, this path reads oracle/table/ZDBDBH.sql.
		return loadSQLFromResource(DatabaseChaveCreateTableScript.class,
				"oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		return loadSQLFromResource(DatabaseChaveCreateTableScript.class,
				"mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}
}
