/*
 * Supplies the SQL for foreign key FK_ZDBOCT_ZDBCTB on ZDBOCT, with execution type SE_EXISTIR,
 * unlike the table and column scripts. Both dialect methods go through LoadSql, which changes only
 * the leading folder, oracle or mssql, before foreignkey and the file named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = TabelaCampoOpcaoForeignKeyCampoScript.SCRIPT_NAME,
    table = TabelaCampoOpcaoSkwEntity.class,
    type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class TabelaCampoOpcaoForeignKeyCampoScript extends SkwScript {
    protected static final String SCRIPT_NAME = "FK_ZDBOCT_ZDBCTB";

    public static SkwScript get() {
        return new TabelaCampoOpcaoForeignKeyCampoScript();
    }

    @Override
    public String oracle() {
        return this.LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return this.LoadSql("mssql");
    }

    /**
     * type must match a resource folder name exactly, since it is joined to the rest of the path
     * with File.separator.
     */
    private String LoadSql(final String type) {
        return this.loadSQLFromResource(TabelaCampoOpcaoForeignKeyCampoScript.class,
            type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
