/*
 * Supplies the SQL for the column script named ZDBMPG-NOME on the MeioPagamentoSkwEntity table,
 * loaded from a classpath resource. Only an MS SQL variant exists, which matches isOracle = false
 * in the annotation.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.MeioPagamentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = MeioPagamentoColumnNomeScript.SCRIPT_NAME,
        table = MeioPagamentoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = false,
        isMsSQL = true
)
public class MeioPagamentoColumnNomeScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBMPG-NOME";

    public static SkwScript get() {
        return new MeioPagamentoColumnNomeScript();
    }

    @Override
    public String msSql() {
        return this.LoadSql("mssql");
    }

    /**
     * Joins the dialect folder, "column" and ZDBMPG-NOME.sql with File.separator; for "mssql" that
     * gives mssql, column, ZDBMPG-NOME.sql.
     */
    private String LoadSql(String type) {
        return this.loadSQLFromResource(
                MeioPagamentoColumnNomeScript.class,
                type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
