/*
 * Registers a FOREIGN_KEY script for TabelaSkwEntity in Oracle and SQL Server forms. Each dialect
 * method passes its folder name to one private loader that builds the resource path.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaForeignKeyModuloAdicionalScript.SCRIPT_NAME,
        table = TabelaSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaForeignKeyModuloAdicionalScript extends SkwScript {

    /**
     * Doubles as the annotation name and the resource base name.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBTAB_TSIMOD";

    public static SkwScript get() {
        return new TabelaForeignKeyModuloAdicionalScript();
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
     * For "oracle" and a "/" separator, this reads oracle/foreignkey/FK_ZDBTAB_TSIMOD.sql.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(TabelaForeignKeyModuloAdicionalScript.class, type +
                File.separator + "foreignkey" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
