/*
 * Declares a column script on the ItemMenuSkwEntity table for Oracle and SQL Server, with
 * execution mode SE_NAO_EXISTIR. Each database's SQL is loaded from a resource file named after
 * SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;
import io.codetec.persistence.annotation.Script.ScriptExecutionType;
import io.codetec.persistence.annotation.Script.ScriptType;

import java.io.File;

@Script(
		name = ItemMenuColumnSubtituloScript.SCRIPT_NAME, 
		table = ItemMenuSkwEntity.class, 
		type = ScriptType.COLUMN, 
		execution = ScriptExecutionType.SE_NAO_EXISTIR,
		isOracle = true, isMsSQL = true
)
public class ItemMenuColumnSubtituloScript extends SkwScript {

	/**
	 * Used both as the annotation name and as the SQL file name, so one edit changes both.
	 */
	protected static final String SCRIPT_NAME = "ZDBITM-SUBTITULO";

	public static SkwScript get() {
		return new ItemMenuColumnSubtituloScript();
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
	 * Path is database folder, "column" and SCRIPT_NAME joined by File.separator. For "mssql" with
	 * a "/" separator, it passes mssql/column/ZDBITM-SUBTITULO.sql to loadSQLFromResource.
	 */
	private String LoadSql(String type) {	
		return loadSQLFromResource(ItemMenuColumnSubtituloScript.class, type + File.separator
				+ "column"  + File.separator + SCRIPT_NAME + ".sql");
	}	
}
