/*
 * Supplies SQL for the foreign key FK_ZDBDBH_ZDBDBA on DatabaseChaveSkwEntity's table, for Oracle
 * and MS SQL. Both dialect methods go through one private helper and differ only in the folder
 * name they pass.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.chave.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.chave.DatabaseChaveSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBDBH_ZDBDBA", table = DatabaseChaveSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class DatabaseChaveForeignKeyPortalScript extends SkwScript {

	protected static final String SCRIPT_NAME = "FK_ZDBDBH_ZDBDBA";

	public static SkwScript get() {
		return new DatabaseChaveForeignKeyPortalScript();
	}

	@Override
	public String oracle() {
		return LoadSql("oracle");
	}

	@Override
	public String msSql() {
		return LoadSql("mssql");
	}

	/**
	 * Joins type, foreignkey and SCRIPT_NAME with File.separator, so type must name an existing
	 * resource folder such as oracle or mssql.
	 */
	private String LoadSql(String type) {
		return loadSQLFromResource(DatabaseChaveForeignKeyPortalScript.class,
				type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
	}
}
