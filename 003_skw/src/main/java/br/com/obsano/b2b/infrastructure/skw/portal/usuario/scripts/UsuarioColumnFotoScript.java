/*
 * Supplies Oracle and MS SQL text for a COLUMN script on the table mapped by
 * PortalUsuarioSkwEntity, with both dialects flagged in the annotation. Each dialect method passes
 * loadSQLFromResource the class UsuarioColumnCodSolicitacaoAlteracaoSenhaScript, which shares this
 * package. It also passes a path made of the dialect folder, "column" and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioColumnFotoScript.SCRIPT_NAME,
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnFotoScript extends SkwScript {

    /**
     * Names both the annotation entry and the .sql resource.
     */
    protected static final String SCRIPT_NAME = "ZDBUSU-FOTO";

    public static SkwScript get() {
        return new UsuarioColumnFotoScript();
    }

    @Override
    public String oracle() {
        // With "/" separators the path is "oracle/column/ZDBUSU-FOTO.sql".
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
