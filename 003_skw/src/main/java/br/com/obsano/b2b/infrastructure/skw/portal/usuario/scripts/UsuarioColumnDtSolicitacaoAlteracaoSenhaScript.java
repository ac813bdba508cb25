/*
 * Supplies the Oracle and MS SQL text for a COLUMN script on the table mapped by
 * PortalUsuarioSkwEntity. It has no name constant. "ZDBUSU-DTEXPALTSENHA" appears in the
 * annotation and in both resource paths and must be kept identical in all three. Loading goes
 * through UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, from this package.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBUSU-DTEXPALTSENHA",
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnDtSolicitacaoAlteracaoSenhaScript extends SkwScript {

    public static SkwScript get() {
        return new UsuarioColumnDtSolicitacaoAlteracaoSenhaScript();
    }

    @Override
    public String oracle() {
        // With "/" separators this reads "oracle/column/ZDBUSU-DTEXPALTSENHA.sql".
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "oracle" + File.separator + "column" + File.separator + "ZDBUSU-DTEXPALTSENHA.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "mssql" + File.separator + "column" + File.separator + "ZDBUSU-DTEXPALTSENHA.sql");
    }

}
