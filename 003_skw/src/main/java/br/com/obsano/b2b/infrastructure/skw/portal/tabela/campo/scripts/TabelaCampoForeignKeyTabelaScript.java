/*
 * Supplies the foreign-key script FK_ZDBCTB_ZDBTAB on the table of TabelaCampoSkwEntity. Both
 * dialect methods go through one private loader, so the path is built in one place.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCampoForeignKeyTabelaScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCampoForeignKeyTabelaScript extends SkwScript {

    /**
     * Also names the resource file, so it must match the .sql file name exactly.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBCTB_ZDBTAB";

    public static SkwScript get() {
        return new TabelaCampoForeignKeyTabelaScript();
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
        // With "/" as the separator, msSql() reads mssql/foreignkey/FK_ZDBCTB_ZDBTAB.sql.
        return loadSQLFromResource(TabelaCampoForeignKeyTabelaScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
