/*
 * Declares through @Script a TABLE script named ZDBNPD for NovoPedidoSkwEntity, marked for both
 * dialects, and returns each dialect's SQL text from a table-folder resource named after the
 * constant, loaded through loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Unlike the column scripts in this package, the type here is TABLE and resources live under a
 * table folder instead of column.
 */
@Script(name = "ZDBNPD", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoCreateTableScript extends SkwScript {
    /**
     * Supplies the resource file name; it must equal the annotation's name literal.
     */
    protected static final String SCRIPT_NAME = "ZDBNPD";

    public static SkwScript get() {
        return new NovoPedidoCreateTableScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator this resolves to oracle/table/ZDBNPD.sql.
        return loadSQLFromResource(NovoPedidoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Mirrors oracle() with the mssql folder, e.g. mssql/table/ZDBNPD.sql.
        return loadSQLFromResource(NovoPedidoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
