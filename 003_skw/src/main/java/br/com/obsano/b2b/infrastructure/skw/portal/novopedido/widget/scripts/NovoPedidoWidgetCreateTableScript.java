/*
 * Supplies the table-creation SQL tied to NovoPedidoWidgetSkwEntity, one text per database.
 * oracle() and msSql() each pass this class and a dialect-specific relative path to the inherited
 * loadSQLFromResource and return its result, while @Script carries the metadata.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = NovoPedidoWidgetCreateTableScript.SCRIPT_NAME,
    table = NovoPedidoWidgetSkwEntity.class,
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class NovoPedidoWidgetCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBWDG";

    public static SkwScript get() {
        // Each call builds a fresh instance; nothing is cached.
        return new NovoPedidoWidgetCreateTableScript();
    }

    public String oracle() {
        // Where File.separator is "/", this path is oracle/table/ZDBWDG.sql.
        return loadSQLFromResource(
                NovoPedidoWidgetCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

    public String msSql() {
        return loadSQLFromResource(
                NovoPedidoWidgetCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

}
