/*
 * Declares foreign-key script FK_ZDBITM_ZDBCGP on the ItemMenuSkwEntity table for Oracle and SQL
 * Server, with execution mode SE_NAO_EXISTIR. The SQL comes from a foreignkey resource per
 * database.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;
import io.codetec.persistence.annotation.Script.ScriptExecutionType;
import io.codetec.persistence.annotation.Script.ScriptType;

import java.io.File;

@Script(
		name = "FK_ZDBITM_ZDBCGP", 
		table = ItemMenuSkwEntity.class, 
		type = ScriptType.FOREIGN_KEY, 
		execution = ScriptExecutionType.SE_NAO_EXISTIR,
		isOracle = true, isMsSQL = true
)
public class ItemMenuForeignKeyPortalScript extends SkwScript {

	public static SkwScript get() {
		return new ItemMenuForeignKeyPortalScript();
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
	 * The file name copies the annotation name as its own literal, so rename both together. For
	 * "oracle" with a "/" separator, the path is oracle/foreignkey/FK_ZDBITM_ZDBCGP.sql.
	 */
	private String LoadSql(String type) {	
		return loadSQLFromResource(ItemMenuForeignKeyPortalScript.class, type + File.separator
				+ "foreignkey" + File.separator + "FK_ZDBITM_ZDBCGP.sql");
	}
}
