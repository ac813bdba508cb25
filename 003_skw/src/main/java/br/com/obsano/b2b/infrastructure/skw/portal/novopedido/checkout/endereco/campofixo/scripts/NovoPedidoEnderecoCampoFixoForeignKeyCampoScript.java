/*
 * Supplies the SQL that adds foreign key FK_ZDBCFE_TDDCAM to ZDBCFE for Oracle and SQL Server.
 * Both dialect methods load it through LoadSql from a resource in the dialect's foreignkey folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = NovoPedidoEnderecoCampoFixoForeignKeyCampoScript.SCRIPT_NAME,
        table = NovoPedidoEnderecoCampoFixoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoEnderecoCampoFixoForeignKeyCampoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBCFE_TDDCAM";

    public static SkwScript get() {
        return new NovoPedidoEnderecoCampoFixoForeignKeyCampoScript();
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
     * Shared by both dialect methods. For example, "mssql" gives
     * mssql/foreignkey/FK_ZDBCFE_TDDCAM.sql when File.separator is a slash.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(NovoPedidoEnderecoCampoFixoForeignKeyCampoScript.class, type + File.separator
                + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
