/*
 * Supplies the SQL that adds foreign key FK_ZDBCFE_ZDBTAB to ZDBCFE for Oracle and SQL Server.
 * Both dialect methods delegate to LoadSql, which reads a resource in the dialect's foreignkey
 * folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = NovoPedidoEnderecoCampoFixoForeignKeyTabelaScript.SCRIPT_NAME,
        table = NovoPedidoEnderecoCampoFixoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoEnderecoCampoFixoForeignKeyTabelaScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBCFE_ZDBTAB";

    public static SkwScript get() {
        return new NovoPedidoEnderecoCampoFixoForeignKeyTabelaScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * Builds the path from the dialect folder. For example, "mssql" gives
     * mssql/foreignkey/FK_ZDBCFE_ZDBTAB.sql when File.separator is a slash.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(NovoPedidoEnderecoCampoFixoForeignKeyTabelaScript.class, type + File.separator
                + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
