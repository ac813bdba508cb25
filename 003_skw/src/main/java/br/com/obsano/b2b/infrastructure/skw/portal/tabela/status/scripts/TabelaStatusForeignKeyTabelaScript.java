/*
 * Supplies the foreign-key script FK_ZDBSTT_ZDBTAB for table ZDBSTT, registered through @Script as
 * a FOREIGN_KEY script for Oracle and SQL Server. Both dialect methods call LoadSql, which differs
 * only in its top folder and reads from a foreignkey subfolder rather than table.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = TabelaStatusForeignKeyTabelaScript.SCRIPT_NAME, table = TabelaStatusSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class TabelaStatusForeignKeyTabelaScript extends SkwScript {

	/**
	 * Names both the script and the .sql resource file, so the annotation and the file name stay
	 * in step.
	 */
	protected static final String SCRIPT_NAME = "FK_ZDBSTT_ZDBTAB";

	public static SkwScript get() {
		return new TabelaStatusForeignKeyTabelaScript();
	}

	@Override
	public String oracle() {
		// Passes the top folder name that LoadSql puts in front of
		// foreignkey/FK_ZDBSTT_ZDBTAB.sql.
		String possibleResource = LoadSql("oracle");
		return possibleResource;
	}

	@Override
	public String msSql() {
		String possibleResource = LoadSql("mssql");
		return possibleResource;
	}

	/**
	 * Builds the path as directory, foreignkey, then SCRIPT_NAME.sql, joined with the platform
	 * separator; for example mssql/foreignkey/FK_ZDBSTT_ZDBTAB.sql where the separator is '/'.
	 */
	private String LoadSql(String direcotory) {
		return loadSQLFromResource(TabelaStatusForeignKeyTabelaScript.class,
				direcotory + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
	}

}
