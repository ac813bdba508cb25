/*
 * Supplies the SQL that creates the table mapped by TabelaCampoSkwEntity, which @Script marks as
 * TABLE. The SQL comes as Oracle and MS SQL text read from class-path resources.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCampoCreateTableScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCampoCreateTableScript extends SkwScript {

    /**
     * Every column script in this package begins its own name with this prefix.
     */
    protected static final String SCRIPT_NAME = "ZDBCTB";

    public static SkwScript get() {
        return new TabelaCampoCreateTableScript();
    }

    @Override
    public String oracle() {
        // Reads from the table folder rather than the column folder, for example
        // oracle/table/ZDBCTB.sql with "/" as the separator.
        return loadSQLFromResource(TabelaCampoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaCampoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
