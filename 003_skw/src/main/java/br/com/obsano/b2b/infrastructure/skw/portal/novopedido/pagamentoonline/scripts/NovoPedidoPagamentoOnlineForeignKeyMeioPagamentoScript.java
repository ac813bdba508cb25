/*
 * Provides the Oracle and MS SQL text for the FOREIGN_KEY script FK_ZDBPGO_ZDBMPG, tied through
 * @Script to the table of NovoPedidoPagamentoOnlineSkwEntity with execution SE_NAO_EXISTIR. get()
 * returns a fresh instance, and both dialect methods delegate to loadSql, differing only in the
 * folder name they pass.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoPagamentoOnlineForeignKeyMeioPagamentoScript.SCRIPT_NAME,
        table = NovoPedidoPagamentoOnlineSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class NovoPedidoPagamentoOnlineForeignKeyMeioPagamentoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBPGO_ZDBMPG";

    public static SkwScript get() {
        return new NovoPedidoPagamentoOnlineForeignKeyMeioPagamentoScript();
    }

    @Override
    public String oracle() {
        return loadSql("oracle");
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }


    /**
     * bdType becomes the first folder of the path. For example, "mssql" gives
     * mssql/foreignkey/FK_ZDBPGO_ZDBMPG.sql where File.separator is /.
     */
    private String loadSql(String bdType) {
        return loadSQLFromResource(NovoPedidoPagamentoOnlineForeignKeyMeioPagamentoScript.class,
                bdType + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
