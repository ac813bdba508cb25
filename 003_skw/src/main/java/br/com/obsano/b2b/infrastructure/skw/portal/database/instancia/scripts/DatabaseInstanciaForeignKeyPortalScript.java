/*
 * Supplies SQL for the foreign key FK_ZDBDBI_ZDBDBA on DatabaseInstanciaSkwEntity's table, for
 * Oracle and MS SQL. Both dialect methods pass only their folder name to one private helper.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.instancia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.instancia.DatabaseInstanciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBDBI_ZDBDBA", table = DatabaseInstanciaSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class DatabaseInstanciaForeignKeyPortalScript extends SkwScript {

	protected static final String SCRIPT_NAME = "FK_ZDBDBI_ZDBDBA";

	public static SkwScript get() {
		return new DatabaseInstanciaForeignKeyPortalScript();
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
	 * Joins type, foreignkey and SCRIPT_NAME with File.separator. For "oracle" with '/' as
	 * separator, this gives oracle/foreignkey/FK_ZDBDBI_ZDBDBA.sql.
	 */
	private String LoadSql(String type) {
		return loadSQLFromResource(DatabaseInstanciaForeignKeyPortalScript.class,
				type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
	}
}
