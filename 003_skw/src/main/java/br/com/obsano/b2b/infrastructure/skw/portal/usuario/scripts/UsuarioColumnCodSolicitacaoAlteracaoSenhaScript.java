/*
 * Supplies the Oracle and MS SQL text that adds a column to the table mapped by
 * PortalUsuarioSkwEntity. The script name is a literal, written in the annotation and again in
 * each resource path, so the three copies must stay equal. Several sibling scripts in this package
 * pass this class to loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBUSU-CODSOLALTSENHA",
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnCodSolicitacaoAlteracaoSenhaScript extends SkwScript {

    public static SkwScript get() {
        return new UsuarioColumnCodSolicitacaoAlteracaoSenhaScript();
    }

    @Override
    public String oracle() {
        // Yields "oracle/column/ZDBUSU-CODSOLALTSENHA.sql" with "/" separators.
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "oracle" + File.separator + "column" + File.separator + "ZDBUSU-CODSOLALTSENHA.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioColumnCodSolicitacaoAlteracaoSenhaScript.class, "mssql" + File.separator + "column" + File.separator + "ZDBUSU-CODSOLALTSENHA.sql");
    }

}
