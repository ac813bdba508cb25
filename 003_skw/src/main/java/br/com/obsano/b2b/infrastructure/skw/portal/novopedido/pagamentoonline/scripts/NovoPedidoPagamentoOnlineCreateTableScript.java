/*
 * Supplies the SQL that creates the table behind NovoPedidoPagamentoOnlineSkwEntity, one text per
 * database. The @Script annotation registers it as a TABLE script with execution SE_NAO_EXISTIR
 * for both Oracle and MS SQL, and get() hands out a new instance.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoPagamentoOnlineCreateTableScript.SCRIPT_NAME,
        table = NovoPedidoPagamentoOnlineSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class NovoPedidoPagamentoOnlineCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBPGO";

    public static SkwScript get() {
        return new NovoPedidoPagamentoOnlineCreateTableScript();
    }

    @Override
    public String oracle() {
        // The resource path is built with File.separator. Where the separator is /, this gives
        // oracle/table/ZDBPGO.sql, passed together with this class.
        return loadSQLFromResource(NovoPedidoPagamentoOnlineCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(NovoPedidoPagamentoOnlineCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
