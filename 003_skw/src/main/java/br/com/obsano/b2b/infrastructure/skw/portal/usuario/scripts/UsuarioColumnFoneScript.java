/*
 * Provides a COLUMN script, execution mode SE_NAO_EXISTIR, for the table mapped by
 * PortalUsuarioSkwEntity, in Oracle and MS SQL forms. Each method hands loadSQLFromResource the
 * class UsuarioColumnCodSolicitacaoAlteracaoSenhaScript from this package. The path it builds is
 * the dialect folder, "column" and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioColumnFoneScript.SCRIPT_NAME,
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnFoneScript extends SkwScript {

    /**
     * Drives both the annotation name and the resource file name, so one edit renames both.
     */
    protected static final String SCRIPT_NAME = "ZDBUSU-FONE";

    public static SkwScript get() {
        return new UsuarioColumnFoneScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Gives "mssql/column/ZDBUSU-FONE.sql" when the separator is "/".
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
