/*
 * Supplies the Oracle and SQL Server text of a foreign-key script for the TabelaSkwEntity table,
 * with each dialect method reading a bundled .sql resource chosen by dialect folder and script
 * name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBTAB_ZDBCGP",
		table = TabelaSkwEntity.class,
		type = Script.ScriptType.FOREIGN_KEY,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isOracle = true,
		isMsSQL = true)
public class TabelaForeignKeyPortalScript extends SkwScript {

	protected static final String SCRIPT_NAME = "FK_ZDBTAB_ZDBCGP";

	public static SkwScript get() {
		return new TabelaForeignKeyPortalScript();
	}

	@Override
	public String oracle() {
		return LoadSql("oracle");
	}

	@Override
	public String msSql() {
		return LoadSql("mssql");
	}

	private String LoadSql(String type) {
		// With a / separator, oracle() resolves oracle/foreignkey/FK_ZDBTAB_ZDBCGP.sql, looked up
		// through this class.
		return loadSQLFromResource(TabelaForeignKeyPortalScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
	}
}
