/*
 * Declares through @Script a COLUMN script named ZDBNPD-CODCTLIMG for NovoPedidoSkwEntity, marked
 * for both dialects, and returns per-dialect SQL text by handing a resource path, built from the
 * name constant under a column folder, to loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The name literal here equals SCRIPT_NAME below; the two must stay identical because the constant
 * picks the resource file while the annotation carries the script's name.
 */
@Script(name = "ZDBNPD-CODCTLIMG", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnTabelaImagensAlternativasScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBNPD-CODCTLIMG";

    /**
     * Creates a new instance per call; callers never share one.
     */
    public static SkwScript get() {
        return new NovoPedidoColumnTabelaImagensAlternativasScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(NovoPedidoColumnTipoImagensAlternativasScript.class,
                                   "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Passes this class together with a path such as mssql/column/ZDBNPD-CODCTLIMG.sql when
        // the separator is "/".
        return loadSQLFromResource(NovoPedidoColumnTabelaImagensAlternativasScript.class,
                                   "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
