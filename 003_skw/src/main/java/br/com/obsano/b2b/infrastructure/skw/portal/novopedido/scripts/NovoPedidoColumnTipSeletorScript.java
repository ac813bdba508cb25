/*
 * Declares through @Script a COLUMN script named ZDBNPD-TIPSELETOR for NovoPedidoSkwEntity that is
 * marked for the mssql dialect, and returns its SQL text by passing an mssql column resource path
 * to loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * isOracle is false and the class overrides only msSql(), so the only resource path it builds is
 * for mssql.
 */
@Script(name = "ZDBNPD-TIPSELETOR", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = false, isMsSQL = true)
public class NovoPedidoColumnTipSeletorScript extends SkwScript {
    /**
     * Feeds the resource file name and must match the annotation's name literal.
     */
    protected static final String SCRIPT_NAME = "ZDBNPD-TIPSELETOR";

    public static SkwScript get() {
        return new NovoPedidoColumnTipSeletorScript();
    }

    @Override
    public String msSql() {
        // With a "/" separator this loads mssql/column/ZDBNPD-TIPSELETOR.sql.
        return loadSQLFromResource(NovoPedidoColumnTipSeletorScript.class,
                                   "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
