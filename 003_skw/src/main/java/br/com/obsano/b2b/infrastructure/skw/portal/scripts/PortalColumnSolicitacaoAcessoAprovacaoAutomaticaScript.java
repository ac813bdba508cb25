/*
 * Declares a column script on the PortalSkwEntity table with the same two-dialect layout as the
 * other column scripts here. SCRIPT_NAME fixes both the annotation name and the file loaded by
 * msSql() and oracle().
 */
package br.com.obsano.b2b.infrastructure.skw.portal.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Both isOracle and isMsSQL are true, so both overridden methods need a matching resource file.
 */
@Script(
    name = PortalColumnSolicitacaoAcessoAprovacaoAutomaticaScript.SCRIPT_NAME,
    table = PortalSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class PortalColumnSolicitacaoAcessoAprovacaoAutomaticaScript extends SkwScript {

    /**
     * This value must stay a constant expression because the annotation attribute above refers to
     * it.
     */
    protected static final String SCRIPT_NAME = "ZDBCGP-SA_APROVAUTOMATICA";

    public static SkwScript get() {
        return new PortalColumnSolicitacaoAcessoAprovacaoAutomaticaScript();
    }

    @Override
    public String msSql() {
        // Where File.separator is "/", the path resolves to
        // "mssql/column/ZDBCGP-SA_APROVAUTOMATICA.sql".
        return this.loadSQLFromResource(
                PortalColumnSolicitacaoAcessoAprovacaoAutomaticaScript.class,
                "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        // This is the Oracle counterpart, built from the same file name under the "oracle" folder.
        return this.loadSQLFromResource(
                PortalColumnSolicitacaoAcessoAprovacaoAutomaticaScript.class,
                "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
