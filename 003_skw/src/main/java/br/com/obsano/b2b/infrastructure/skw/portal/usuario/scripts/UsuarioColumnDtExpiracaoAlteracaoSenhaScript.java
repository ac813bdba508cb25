/*
 * Supplies the Oracle and MS SQL text for a COLUMN script on the table mapped by
 * PortalUsuarioSkwEntity. The name "ZDBUSU-DTSOLALTSENHA" is a literal repeated in the annotation
 * and in both paths, so all three copies must match. The resource is requested with
 * UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, which is in this package.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBUSU-DTSOLALTSENHA",
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnDtExpiracaoAlteracaoSenhaScript extends SkwScript {

    public static SkwScript get() {
        return new UsuarioColumnDtExpiracaoAlteracaoSenhaScript();
    }

    @Override
    public String oracle() {
        // Resolves to "oracle/column/ZDBUSU-DTSOLALTSENHA.sql" with "/" separators.
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "oracle" + File.separator + "column" + File.separator + "ZDBUSU-DTSOLALTSENHA.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "mssql" + File.separator + "column" + File.separator + "ZDBUSU-DTSOLALTSENHA.sql");
    }

}
