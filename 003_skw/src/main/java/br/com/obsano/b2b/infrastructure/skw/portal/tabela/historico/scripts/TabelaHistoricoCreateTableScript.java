/*
 * Supplies the DDL that creates table ZDBHTB. The @Script annotation registers it for both Oracle
 * and SQL Server with execution type SE_NAO_EXISTIR. oracle() and msSql() build the resource paths
 * oracle/table/ZDBHTB.sql and mssql/table/ZDBHTB.sql and load them relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Creates table ZDBHTB, the table queried by TabelaHistoricoObsanoRepositoy, with separate scripts
 * for Oracle and SQL Server.
 */
@Script(name = "ZDBHTB", table = TabelaHistoricoSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class TabelaHistoricoCreateTableScript extends SkwScript {

	/**
	 * Used as the file name of both scripts; it matches the annotation's name.
	 */
	protected static final String SCRIPT_NAME = "ZDBHTB";
	
	/**
	 * Returns a new instance on every call.
	 */
	public static SkwScript get() {
		return (new TabelaHistoricoCreateTableScript());
	}
	
	public String oracle() {
		// File.separator makes the path follow the host system, for example
		// oracle\table\ZDBHTB.sql on Windows.
		return loadSQLFromResource(TabelaHistoricoCreateTableScript.class, new StringBuilder()
			.append("oracle").append(File.separator)
			.append("table").append(File.separator)
			.append(SCRIPT_NAME)
			.append(".sql").toString());
	}
	
	public String msSql() {
		return loadSQLFromResource(TabelaHistoricoCreateTableScript.class, new StringBuilder()
				.append("mssql").append(File.separator)
				.append("table").append(File.separator)
				.append(SCRIPT_NAME)
				.append(".sql").toString());
		}
	
}
