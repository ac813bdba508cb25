/*
 * Supplies the Oracle and MS SQL text that adds a column to the table mapped by
 * PortalUsuarioSkwEntity. The script is named through SCRIPT_NAME. Both dialect methods pass
 * UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class to loadSQLFromResource, and that class
 * sits in this same package. The path each method builds is the dialect folder, then "column",
 * then SCRIPT_NAME with ".sql".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioColumnDtAlteracaoUsuarioScript.SCRIPT_NAME,
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnDtAlteracaoUsuarioScript extends SkwScript {

    /**
     * Used for the annotation name and for the resource file name.
     */
    protected static final String SCRIPT_NAME = "ZDBUSU-DTALTUSU";

    public static SkwScript get() {
        return new UsuarioColumnDtAlteracaoUsuarioScript();
    }

    @Override
    public String oracle() {
        // With "/" separators the path is "oracle/column/ZDBUSU-DTALTUSU.sql".
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
