/*
 * Provides the Oracle and MS SQL text for the FOREIGN_KEY script FK_ZDBPGO_ZDBNPD, attached
 * through @Script to the table of NovoPedidoPagamentoOnlineSkwEntity with execution
 * SE_NAO_EXISTIR. get() returns a new instance, and oracle() and msSql() both go through loadSql.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoPagamentoOnlineForeignKeyNovoPedidoScript.SCRIPT_NAME,
        table = NovoPedidoPagamentoOnlineSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class NovoPedidoPagamentoOnlineForeignKeyNovoPedidoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBPGO_ZDBNPD";

    public static SkwScript get() {
        return new NovoPedidoPagamentoOnlineForeignKeyNovoPedidoScript();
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
     * The database folder comes first in the path. For example, "oracle" yields
     * oracle/foreignkey/FK_ZDBPGO_ZDBNPD.sql where File.separator is /.
     */
    private String loadSql(String bdType) {
        return loadSQLFromResource(NovoPedidoPagamentoOnlineForeignKeyNovoPedidoScript.class,
                bdType + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
