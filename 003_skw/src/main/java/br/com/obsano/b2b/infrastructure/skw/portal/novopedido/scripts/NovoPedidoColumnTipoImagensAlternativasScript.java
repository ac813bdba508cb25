/*
 * Declares through @Script a COLUMN script named ZDBNPD-TIPOIMGALT for NovoPedidoSkwEntity, marked
 * for both dialects, and returns each dialect's SQL text by building a column-folder resource path
 * from the name constant for loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBNPD-TIPOIMGALT", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnTipoImagensAlternativasScript extends SkwScript {
    /**
     * Shared by both dialect paths; the annotation repeats the literal, so both must change
     * together.
     */
    protected static final String SCRIPT_NAME = "ZDBNPD-TIPOIMGALT";

    /**
     * Returns a new instance per call.
     */
    public static SkwScript get() {
        return new NovoPedidoColumnTipoImagensAlternativasScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator the resource is oracle/column/ZDBNPD-TIPOIMGALT.sql.
        return loadSQLFromResource(NovoPedidoColumnTipoImagensAlternativasScript.class,
                                   "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Same layout under the mssql folder, e.g. mssql/column/ZDBNPD-TIPOIMGALT.sql.
        return loadSQLFromResource(NovoPedidoColumnTipoImagensAlternativasScript.class,
                                   "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
