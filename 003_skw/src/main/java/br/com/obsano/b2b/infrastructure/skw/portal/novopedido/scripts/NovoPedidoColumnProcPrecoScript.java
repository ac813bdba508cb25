/*
 * Declares through @Script a COLUMN script named ZDBNPD-PROCPRECO for NovoPedidoSkwEntity, marked
 * for both dialects, and returns each dialect's SQL text by building a resource path from the
 * shared name constant and passing it to loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBNPD-PROCPRECO", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnProcPrecoScript extends SkwScript {
    /**
     * Used by both dialect paths; the annotation's name literal duplicates this value and must be
     * kept in step with it.
     */
    protected static final String SCRIPT_NAME = "ZDBNPD-PROCPRECO";

    /**
     * Returns a new instance on each call rather than a cached one.
     */
    public static SkwScript get() {
        return new NovoPedidoColumnProcPrecoScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator the resource is oracle/column/ZDBNPD-PROCPRECO.sql.
        return loadSQLFromResource(NovoPedidoColumnProcPrecoScript.class,
                                   "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Differs from oracle() only in the mssql folder, e.g. mssql/column/ZDBNPD-PROCPRECO.sql.
        return loadSQLFromResource(NovoPedidoColumnProcPrecoScript.class,
                                   "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
