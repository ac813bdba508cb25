/*
 * Supplies the DDL that creates ZDBPGP on Oracle and SQL Server. Each dialect loads a .sql
 * resource from a path built from the dialect folder, a "table" folder and SCRIPT_NAME, relative
 * to this class. The annotation ties the script to the parcel entity and sets its type to TABLE
 * and its execution mode to SE_NAO_EXISTIR.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = NovoPedidoPagamentoOnlineParcelaCreateTableScript.SCRIPT_NAME,
        table = NovoPedidoPagamentoOnlineParcelaSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoPagamentoOnlineParcelaCreateTableScript extends SkwScript {

    /**
     * Serves as both the annotation's script name and the resource file name, and it matches the
     * entity's table name.
     */
    protected static final String SCRIPT_NAME = "ZDBPGP";

    public static SkwScript get() {
        return new NovoPedidoPagamentoOnlineParcelaCreateTableScript();
    }

    @Override
    public String oracle() {
        // On a system whose File.separator is "/", this resolves to oracle/table/ZDBPGP.sql.
        return loadSQLFromResource(
                NovoPedidoPagamentoOnlineParcelaCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(
                NovoPedidoPagamentoOnlineParcelaCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }
}
