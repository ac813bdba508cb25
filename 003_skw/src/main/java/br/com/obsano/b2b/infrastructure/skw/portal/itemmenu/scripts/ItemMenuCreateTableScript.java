/*
 * Declares the ZDBITM table script for ItemMenuSkwEntity on Oracle and SQL Server, with execution
 * mode SE_NAO_EXISTIR. Each database's DDL comes from a fixed resource path.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;
import io.codetec.persistence.annotation.Script.ScriptExecutionType;
import io.codetec.persistence.annotation.Script.ScriptType;

import java.io.File;

@Script(
		name = "ZDBITM", 
		table =  ItemMenuSkwEntity.class, 
		type = ScriptType.TABLE, 
		execution = ScriptExecutionType.SE_NAO_EXISTIR,
		isOracle = true, isMsSQL = true
		)	
public class ItemMenuCreateTableScript extends SkwScript {
	
	public static SkwScript get() {
		return new ItemMenuCreateTableScript();
	}
	
	/**
	 * The path is "oracle", "table" and ZDBITM.sql joined with File.separator, for example
	 * oracle/table/ZDBITM.sql where the separator is "/".
	 */
	public String oracle() {
		return loadSQLFromResource(ItemMenuCreateTableScript.class, "oracle" 
				+ File.separator + "table"  + File.separator + "ZDBITM.sql");
	}
	
	/**
	 * Differs from oracle() only in the mssql folder; the file name is the same literal
	 * ZDBITM.sql.
	 */
	public String msSql() {
		return loadSQLFromResource(ItemMenuCreateTableScript.class, "mssql"
				+ File.separator + "table"  + File.separator + "ZDBITM.sql");
	}
}
