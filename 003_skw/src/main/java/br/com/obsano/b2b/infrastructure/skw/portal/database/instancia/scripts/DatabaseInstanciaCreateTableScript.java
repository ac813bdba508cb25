/*
 * Supplies create-table SQL for ZDBDBI, the table of DatabaseInstanciaSkwEntity, marked as a TABLE
 * script for Oracle and MS SQL. Each dialect method passes loadSQLFromResource a path relative to
 * this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.instancia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.instancia.DatabaseInstanciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBDBI", table = DatabaseInstanciaSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class DatabaseInstanciaCreateTableScript extends SkwScript {

	/**
	 * This is also the .sql file name, so it must stay equal to the name in the annotation.
	 */
	protected static final String SCRIPT_NAME = "ZDBDBI";

	public static SkwScript get() {
		return new DatabaseInstanciaCreateTableScript();
	}

	@Override
	public String oracle() {
        return loadSQLFromResource(DatabaseInstanciaCreateTableScript.class,
				"oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		// With '/' as File.separator, this path reads mssql/table/ZDBDBI.sql.
		return loadSQLFromResource(DatabaseInstanciaCreateTableScript.class,
				"mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}
}
