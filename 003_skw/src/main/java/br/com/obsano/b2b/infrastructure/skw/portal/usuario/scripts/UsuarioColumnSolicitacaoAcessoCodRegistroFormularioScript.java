/*
 * Supplies the Oracle and MS SQL text for a COLUMN script, execution mode SE_NAO_EXISTIR, on the
 * table mapped by PortalUsuarioSkwEntity. Both dialect methods pass this class and a path to
 * loadSQLFromResource. The path is built from the dialect folder name, the "column" folder and
 * SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioColumnSolicitacaoAcessoCodRegistroFormularioScript.SCRIPT_NAME,
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnSolicitacaoAcessoCodRegistroFormularioScript extends SkwScript {

    /**
     * Names the annotation entry and the resource file alike, so renaming it changes which file is
     * read.
     */
    protected static final String SCRIPT_NAME = "ZDBUSU-SA_CODRFR";

    /**
     * Each call returns a new instance rather than a shared one.
     */
    public static SkwScript get() {
        return new UsuarioColumnSolicitacaoAcessoCodRegistroFormularioScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(UsuarioColumnSolicitacaoAcessoCodRegistroFormularioScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Gives "mssql/column/ZDBUSU-SA_CODRFR.sql" when the separator is "/".
        return loadSQLFromResource(UsuarioColumnSolicitacaoAcessoCodRegistroFormularioScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
