/*
 * Registers the script that creates the ZDBFAQ table for FaqSkwEntity on Oracle and SQL Server,
 * loading each database's DDL from a resource file named after the script.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.faq.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.faq.FaqSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = FaqCreateTableScript.SCRIPT_NAME,
        table = FaqSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class FaqCreateTableScript extends SkwScript {

	protected static final String SCRIPT_NAME = "ZDBFAQ";

	public static SkwScript get() {
		return new FaqCreateTableScript();
	}

	public String oracle() {
		// The path is built with File.separator, so on Unix the Oracle resource is
		// oracle/table/ZDBFAQ.sql.
		return loadSQLFromResource(
				FaqCreateTableScript.class,
				"oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

	public String msSql() {
		return loadSQLFromResource(
				FaqCreateTableScript.class,
				"mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

}
