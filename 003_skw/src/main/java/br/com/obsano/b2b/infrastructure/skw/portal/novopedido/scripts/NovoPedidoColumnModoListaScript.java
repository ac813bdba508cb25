/*
 * Declares through @Script a COLUMN script named ZDBNPD-MODOLISTA for NovoPedidoSkwEntity, marked
 * for both dialects, and returns its SQL text per dialect by handing a dialect-specific resource
 * path under a column folder to loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBNPD-MODOLISTA", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnModoListaScript extends SkwScript {
    /**
     * Builds a new instance on every call, so no state is shared between callers.
     */
    public static SkwScript get() {
        return new NovoPedidoColumnModoListaScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator the path is oracle/column/ZDBNPD-MODOLISTA.sql; the file name
        // repeats the annotation's name literal, so renaming the script means changing both.
        return loadSQLFromResource(NovoPedidoColumnModoListaScript.class,
                                   "oracle" + File.separator + "column" + File.separator + "ZDBNPD-MODOLISTA.sql");
    }

    @Override
    public String msSql() {
        // Same path as oracle() except for the leading mssql folder, which keeps the two dialect
        // files side by side under matching names.
        return loadSQLFromResource(NovoPedidoColumnModoListaScript.class,
                                   "mssql" + File.separator + "column" + File.separator + "ZDBNPD-MODOLISTA.sql");
    }
}
