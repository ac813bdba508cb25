/*
 * Resolves foreign-key SQL for the NovoPedidoWidgetSkwEntity table in two dialects. The annotation
 * holds the metadata, get() creates the instance, and oracle() or msSql() feed their folder name
 * to LoadSql.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = NovoPedidoWidgetForeignKeyTabelaOrdenacaoScript.SCRIPT_NAME,
    table = NovoPedidoWidgetSkwEntity.class,
    type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class NovoPedidoWidgetForeignKeyTabelaOrdenacaoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBWDG_ZDBORT";

    public static SkwScript get() {
        return new NovoPedidoWidgetForeignKeyTabelaOrdenacaoScript();
    }

    public String oracle() {
        return LoadSql("oracle");
    }

    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * "mssql" plus a "/" separator yields mssql/foreignkey/FK_ZDBWDG_ZDBORT.sql, resolved relative
     * to this class.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(
                NovoPedidoWidgetForeignKeyTabelaOrdenacaoScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

}
