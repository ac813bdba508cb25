/*
 * Registers a COLUMN script for TabelaSkwEntity for both databases. msSql() and oracle() pass
 * their folder name to one private loader, which appends the column folder and the SCRIPT_NAME
 * file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaColumnDescrFormularioNovoRegistroScript.SCRIPT_NAME,
        table = TabelaSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaColumnDescrFormularioNovoRegistroScript extends SkwScript {

    /**
     * Base name of both .sql resources as well as the annotation name.
     */
    protected static final String SCRIPT_NAME = "ZDBTAB-DESCRFNR";

    public static SkwScript get() {
        return new TabelaColumnDescrFormularioNovoRegistroScript();
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }

    public String oracle() {
        return loadSql("oracle");
    }

    /**
     * The argument is used verbatim as the folder, so "mssql" with a "/" separator yields
     * mssql/column/ZDBTAB-DESCRFNR.sql.
     */
    private String loadSql(String type) {
        return loadSQLFromResource(TabelaColumnDescrFormularioNovoRegistroScript.class, type +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
