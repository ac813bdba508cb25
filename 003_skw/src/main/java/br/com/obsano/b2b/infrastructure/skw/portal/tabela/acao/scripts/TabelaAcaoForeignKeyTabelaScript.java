/*
 * Foreign-key script on TabelaAcaoSkwEntity, typed FOREIGN_KEY and run with SE_NAO_EXISTIR on
 * Oracle and SQL Server. Unlike the column scripts, both dialect methods go through one private
 * helper. That helper takes the dialect folder name and reads the matching file under
 * "foreignkey".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaAcaoForeignKeyTabelaScript.SCRIPT_NAME,
        type = Script.ScriptType.FOREIGN_KEY,
        table = TabelaAcaoSkwEntity.class,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaAcaoForeignKeyTabelaScript extends SkwScript {

	/**
	 * Shared by the annotation and the resource file name.
	 */
	protected static final String SCRIPT_NAME = "FK_ZDBACT_ZDBTAB";

	public static SkwScript get() {
		return new TabelaAcaoForeignKeyTabelaScript();
	}

	public String oracle() {
		return this.LoadSql("oracle");
	}

	public String msSql() {
		return this.LoadSql("mssql");
	}

	/**
	 * The argument is the dialect folder; "mssql" yields "mssql/foreignkey/FK_ZDBACT_ZDBTAB.sql"
	 * on Linux.
	 */
	private String LoadSql(String type) {
		return loadSQLFromResource(TabelaAcaoForeignKeyTabelaScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
	}

}
