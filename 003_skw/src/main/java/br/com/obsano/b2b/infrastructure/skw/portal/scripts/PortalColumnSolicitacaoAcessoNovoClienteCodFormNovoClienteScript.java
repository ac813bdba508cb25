/*
 * Declares a column script for the PortalSkwEntity table whose SQL is kept in resource files, one
 * per dialect. msSql() and oracle() build the same path apart from the leading "mssql" or "oracle"
 * folder, with SCRIPT_NAME as the file stem.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Both dialect flags are set, so a .sql file must exist under each dialect folder.
 */
@Script(
    name = PortalColumnSolicitacaoAcessoNovoClienteCodFormNovoClienteScript.SCRIPT_NAME,
    table = PortalSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class PortalColumnSolicitacaoAcessoNovoClienteCodFormNovoClienteScript extends SkwScript {

    /**
     * This value is used as the annotation name and as the file stem.
     */
    protected static final String SCRIPT_NAME = "ZDBCGP-SA_NC_CODFNC";

    public static SkwScript get() {
        return new PortalColumnSolicitacaoAcessoNovoClienteCodFormNovoClienteScript();
    }

    @Override
    public String msSql() {
        // The class argument anchors the relative lookup, for example
        // "mssql/column/ZDBCGP-SA_NC_CODFNC.sql" where the separator is "/".
        return this.loadSQLFromResource(
                PortalColumnSolicitacaoAcessoNovoClienteCodFormNovoClienteScript.class,
                "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        return this.loadSQLFromResource(
                PortalColumnSolicitacaoAcessoNovoClienteCodFormNovoClienteScript.class,
                "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
