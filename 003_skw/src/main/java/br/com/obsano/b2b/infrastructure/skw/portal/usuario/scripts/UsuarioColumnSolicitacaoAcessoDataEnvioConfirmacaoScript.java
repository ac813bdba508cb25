/*
 * Supplies the SQL for one column script on the PortalUsuarioSkwEntity table, with one text per
 * database. oracle() and msSql() each join a dialect folder, the column folder and SCRIPT_NAME
 * into a relative path. They give that path, with this class, to the inherited
 * loadSQLFromResource. get() returns a fresh instance on every call, typed as SkwScript.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBUSU-SA_DTENVIOCONFIRMACAO",
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true, isMsSQL = true)
public class UsuarioColumnSolicitacaoAcessoDataEnvioConfirmacaoScript extends SkwScript {

    /**
     * Kept equal to the annotation's name by hand, since the two are separate literals and only
     * this one feeds the resource path.
     */
    protected static final String SCRIPT_NAME = "ZDBUSU-SA_DTENVIOCONFIRMACAO";

    public static SkwScript get() {
        return new UsuarioColumnSolicitacaoAcessoDataEnvioConfirmacaoScript();
    }

    public String oracle(){
        StringBuilder path = new StringBuilder();
        // With "/" as File.separator, the result is
        // oracle/column/ZDBUSU-SA_DTENVIOCONFIRMACAO.sql.
        path.append("oracle")
                .append(File.separator)
                .append("column")
                .append(File.separator)
                .append(SCRIPT_NAME)
                .append(".sql");
        return loadSQLFromResource(UsuarioColumnSolicitacaoAcessoDataEnvioConfirmacaoScript.class, path.toString());
    }

    public String msSql() {
        StringBuilder path = new StringBuilder();
        // Mirrors oracle() with the mssql folder, so the SQL Server file needs the same
        // SCRIPT_NAME.sql name.
        path.append("mssql")
                .append(File.separator)
                .append("column")
                .append(File.separator)
                .append(SCRIPT_NAME)
                .append(".sql");
        return loadSQLFromResource(UsuarioColumnSolicitacaoAcessoDataEnvioConfirmacaoScript.class, path.toString());
    }
}
