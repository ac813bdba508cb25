/*
 * Supplies the SQL that creates table ZDBCFP for NovoPedidoProdutoCampoFixoSkwEntity, with one
 * variant for Oracle and one for MS SQL. The @Script annotation registers it as a TABLE script
 * with execution mode SE_NAO_EXISTIR. Each dialect method reads a resource, relative to this
 * class, that is named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.NovoPedidoProdutoCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = NovoPedidoProdutoCampoFixoCreateTableScript.SCRIPT_NAME,
    table = NovoPedidoProdutoCampoFixoSkwEntity.class,
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class NovoPedidoProdutoCampoFixoCreateTableScript extends SkwScript {

    /**
     * Serves both as the script name in the annotation and as the base of the .sql file name, so
     * changing it changes which resource is loaded.
     */
    protected static final String SCRIPT_NAME = "ZDBCFP";

    public static SkwScript get() {
        return new NovoPedidoProdutoCampoFixoCreateTableScript();
    }

    @Override
    public String oracle() {
        // Where the host separator is /, this reads oracle/table/ZDBCFP.sql; File.separator makes
        // the separator follow the host system.
        return loadSQLFromResource(NovoPedidoProdutoCampoFixoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + NovoPedidoProdutoCampoFixoCreateTableScript.SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(NovoPedidoProdutoCampoFixoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + NovoPedidoProdutoCampoFixoCreateTableScript.SCRIPT_NAME + ".sql");
    }

}
