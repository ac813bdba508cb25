/*
 * Supplies Oracle and SQL Server SQL for a FOREIGN_KEY script on TabelaSkwEntity. Both dialect
 * methods delegate to one private loader that varies only the leading folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaForeignKeyMapeamentoInstanciaScript.SCRIPT_NAME,
        table = TabelaSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaForeignKeyMapeamentoInstanciaScript extends SkwScript {

    /**
     * Shared by the annotation name and the .sql file's base name.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBTAB_TDDINS";

    public static SkwScript get() {
        return new TabelaForeignKeyMapeamentoInstanciaScript();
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
     * The type argument becomes the first folder; "mssql" gives
     * mssql/foreignkey/FK_ZDBTAB_TDDINS.sql with a "/" separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(TabelaForeignKeyMapeamentoInstanciaScript.class, type +
                File.separator + "foreignkey" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
