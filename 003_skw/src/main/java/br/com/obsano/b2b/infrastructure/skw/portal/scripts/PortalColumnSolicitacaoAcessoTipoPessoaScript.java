/*
 * Supplies the SQL for one column script on the PortalSkwEntity table, flagged for both supported
 * databases. The two overrides load text from resource paths that differ only in the dialect
 * folder, with SCRIPT_NAME as the shared stem.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The name attribute uses SCRIPT_NAME, so the registered name and the file loaded agree.
 */
@Script(
    name = PortalColumnSolicitacaoAcessoTipoPessoaScript.SCRIPT_NAME,
    table = PortalSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class PortalColumnSolicitacaoAcessoTipoPessoaScript extends SkwScript {

    /**
     * The annotation reads this value, so it must stay a constant expression.
     */
    protected static final String SCRIPT_NAME = "ZDBCGP-SA_TIPPESSOA";

    /**
     * Each call returns a new instance.
     */
    public static SkwScript get() {
        return new PortalColumnSolicitacaoAcessoTipoPessoaScript();
    }

    @Override
    public String msSql() {
        // Where the separator is "/", the path is "mssql/column/ZDBCGP-SA_TIPPESSOA.sql".
        return this.loadSQLFromResource(
                PortalColumnSolicitacaoAcessoTipoPessoaScript.class,
                "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        return this.loadSQLFromResource(
                PortalColumnSolicitacaoAcessoTipoPessoaScript.class,
                "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
