/*
 * Provides a COLUMN script for the table mapped by PortalUsuarioSkwEntity, flagged for Oracle and
 * MS SQL. get() builds a fresh instance. Each dialect method builds a path of the dialect folder,
 * "column" and SCRIPT_NAME plus ".sql". It hands that path, with this class, to
 * loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioColumnSolicitacaoAcessoCodFormularioScript.SCRIPT_NAME,
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnSolicitacaoAcessoCodFormularioScript extends SkwScript {

    /**
     * The value is both the annotation name and the file base name; the underscore is kept as is
     * in the resource path.
     */
    protected static final String SCRIPT_NAME = "ZDBUSU-SA_CODFRM";

    public static SkwScript get() {
        return new UsuarioColumnSolicitacaoAcessoCodFormularioScript();
    }

    @Override
    public String oracle() {
        // With "/" separators this becomes "oracle/column/ZDBUSU-SA_CODFRM.sql".
        return loadSQLFromResource(UsuarioColumnSolicitacaoAcessoCodFormularioScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioColumnSolicitacaoAcessoCodFormularioScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
