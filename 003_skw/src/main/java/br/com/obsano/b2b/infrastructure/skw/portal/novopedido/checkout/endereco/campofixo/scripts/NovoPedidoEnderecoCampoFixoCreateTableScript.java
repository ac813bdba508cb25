/*
 * Supplies the create-table SQL for ZDBCFE, bound to the entity class and flagged for both Oracle
 * and SQL Server. Each dialect method loads a resource file named after SCRIPT_NAME from its own
 * table folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = NovoPedidoEnderecoCampoFixoCreateTableScript.SCRIPT_NAME,
        table = NovoPedidoEnderecoCampoFixoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoEnderecoCampoFixoCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCFE";

    public static SkwScript get() {
        return new NovoPedidoEnderecoCampoFixoCreateTableScript();
    }

    @Override
    public String oracle() {
        // The path is joined with File.separator, giving oracle/table/ZDBCFE.sql where the
        // separator is a slash. msSql uses mssql as the first folder.
        return loadSQLFromResource(NovoPedidoEnderecoCampoFixoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(NovoPedidoEnderecoCampoFixoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
