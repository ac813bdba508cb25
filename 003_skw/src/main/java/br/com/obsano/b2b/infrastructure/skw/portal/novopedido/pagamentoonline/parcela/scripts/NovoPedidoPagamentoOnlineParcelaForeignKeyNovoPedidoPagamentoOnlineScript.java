/*
 * Supplies the foreign-key DDL named FK_ZDBPGP_ZDBPGO for the parcel entity, on Oracle and SQL
 * Server. Both dialect methods go through loadSql, so only the folder name differs between them.
 * The annotation marks the script as FOREIGN_KEY with execution mode SE_NAO_EXISTIR.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = NovoPedidoPagamentoOnlineParcelaForeignKeyNovoPedidoPagamentoOnlineScript.SCRIPT_NAME,
        table = NovoPedidoPagamentoOnlineParcelaSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoPagamentoOnlineParcelaForeignKeyNovoPedidoPagamentoOnlineScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBPGP_ZDBPGO";

    public static SkwScript get() {
        return new NovoPedidoPagamentoOnlineParcelaForeignKeyNovoPedidoPagamentoOnlineScript();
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
     * Builds "<type>/foreignkey/FK_ZDBPGP_ZDBPGO.sql" using the platform separator. For example,
     * "mssql" on a system using "/" gives mssql/foreignkey/FK_ZDBPGP_ZDBPGO.sql.
     */
    private String loadSql(final String type) {
        return loadSQLFromResource(
                NovoPedidoPagamentoOnlineParcelaForeignKeyNovoPedidoPagamentoOnlineScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql"
        );
    }
}
