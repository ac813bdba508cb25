/*
 * Declares through @Script a COLUMN script named ZDBNPD-PROCEST for NovoPedidoSkwEntity, marked
 * for both dialects, and returns each dialect's SQL text by building a resource path from the
 * shared name constant and passing it to loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBNPD-PROCEST", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnProcEstoqueScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBNPD-PROCEST";

    /**
     * Creates a new instance per call; no instance is kept.
     */
    public static SkwScript get() {
        return new NovoPedidoColumnProcEstoqueScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator the resource is oracle/column/ZDBNPD-PROCEST.sql.
        return loadSQLFromResource(NovoPedidoColumnProcEstoqueScript.class,
                                   "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Mirrors oracle() with the mssql folder, e.g. mssql/column/ZDBNPD-PROCEST.sql.
        return loadSQLFromResource(NovoPedidoColumnProcEstoqueScript.class,
                                   "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
