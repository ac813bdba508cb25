/*
 * Supplies the foreign-key SQL named FK_ZDBZBI_ZDBZBA for the ZDBZBI table. The @Script annotation
 * declares it as a FOREIGN_KEY script with execution type SE_NAO_EXISTIR, for Oracle and SQL
 * Server. Both dialect methods go through LoadSql, and the only difference between them is the
 * resource folder.
 */
package br.com.obsano.b2b.infrastructure.skw.database.instancia.scripts;

import br.com.obsano.b2b.infrastructure.skw.database.instancia.DatabaseInstanciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = DatabaseInstanciaForeignKeyPortalScript.SCRIPT_NAME, table = DatabaseInstanciaSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class DatabaseInstanciaForeignKeyPortalScript extends SkwScript {

	protected static final String SCRIPT_NAME = "FK_ZDBZBI_ZDBZBA";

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
	 * type names the dialect folder. For example, "mssql" yields
	 * mssql/foreignkey/FK_ZDBZBI_ZDBZBA.sql where File.separator is a slash.
	 */
	private String LoadSql(String type) {
		return loadSQLFromResource(DatabaseInstanciaForeignKeyPortalScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
	}
}
