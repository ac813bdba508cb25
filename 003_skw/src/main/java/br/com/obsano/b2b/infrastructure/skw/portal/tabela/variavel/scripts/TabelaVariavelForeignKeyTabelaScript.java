/*
 * Supplies the foreign-key script FK_ZDBVAR_ZDBTAB for table ZDBVAR, registered through @Script as
 * a FOREIGN_KEY script for both Oracle and SQL Server. Both dialect methods call LoadSql, which
 * differs only in its top folder and reads from a foreignkey subfolder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.TabelaVariavelSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = TabelaVariavelForeignKeyTabelaScript.SCRIPT_NAME, table = TabelaVariavelSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class TabelaVariavelForeignKeyTabelaScript extends SkwScript {

	/**
	 * Names both the script and the .sql resource file, so the annotation and the file name stay
	 * in step.
	 */
	protected static final String SCRIPT_NAME = "FK_ZDBVAR_ZDBTAB";

	public static SkwScript get() {
		return new TabelaVariavelForeignKeyTabelaScript();
	}

	@Override
	public String oracle() {
		// Passes the top folder name that LoadSql puts in front of
		// foreignkey/FK_ZDBVAR_ZDBTAB.sql.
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
	 * separator; for example oracle/foreignkey/FK_ZDBVAR_ZDBTAB.sql where the separator is '/'.
	 */
	private String LoadSql(String direcotory) {
		return loadSQLFromResource(TabelaVariavelForeignKeyTabelaScript.class,
				direcotory + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
	}

}
