/*
 * Declares a column script on the PortalSkwEntity table that is flagged for Oracle and SQL Server.
 * Its two overrides return SQL read from resources whose paths differ only in the leading dialect
 * folder, with SCRIPT_NAME as the shared file stem.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The execution mode and the table are the same as in the sibling column scripts; only the name
 * differs.
 */
@Script(
    name = PortalColumnSolicitacaoAcessoMensagemPendenteScript.SCRIPT_NAME,
    table = PortalSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class PortalColumnSolicitacaoAcessoMensagemPendenteScript extends SkwScript {

    /**
     * This feeds the annotation and both resource paths.
     */
    protected static final String SCRIPT_NAME = "ZDBCGP-SA_MSGPENDENTE";

    public static SkwScript get() {
        return new PortalColumnSolicitacaoAcessoMensagemPendenteScript();
    }

    @Override
    public String msSql() {
        // Where the separator is "/", the path is "mssql/column/ZDBCGP-SA_MSGPENDENTE.sql".
        return this.loadSQLFromResource(
                PortalColumnSolicitacaoAcessoMensagemPendenteScript.class,
                "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        // The Oracle path differs only in its first folder.
        return this.loadSQLFromResource(
                PortalColumnSolicitacaoAcessoMensagemPendenteScript.class,
                "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
