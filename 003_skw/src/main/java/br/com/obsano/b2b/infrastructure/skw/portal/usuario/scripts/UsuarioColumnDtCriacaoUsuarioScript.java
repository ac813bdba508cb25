/*
 * Provides both dialect forms of a COLUMN script for the table mapped by PortalUsuarioSkwEntity,
 * run in execution mode SE_NAO_EXISTIR. Both methods hand loadSQLFromResource the class
 * UsuarioColumnCodSolicitacaoAlteracaoSenhaScript from this package, plus a path built from the
 * dialect folder, "column" and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioColumnDtCriacaoUsuarioScript.SCRIPT_NAME,
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnDtCriacaoUsuarioScript extends SkwScript {

    /**
     * Naming the annotation and the .sql resource with one constant keeps the two from drifting
     * apart.
     */
    protected static final String SCRIPT_NAME = "ZDBUSU-DTCRIUSU";

    public static SkwScript get() {
        return new UsuarioColumnDtCriacaoUsuarioScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Gives "mssql/column/ZDBUSU-DTCRIUSU.sql" when the separator is "/".
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
