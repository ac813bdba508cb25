/*
 * Registers a column script of type COLUMN for the flexible-field product table with execution
 * mode SE_NAO_EXISTIR, enabled for both Oracle and SQL Server, and supplies the SQL for each
 * dialect by reading a resource file next to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.NovoPedidoProdutoCampoFlexSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBCFX-ORDEM",
        table = NovoPedidoProdutoCampoFlexSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoProdutoCampoFlexColumnOrdemScript extends SkwScript {

    /**
     * Each call returns a new instance, so callers never share a script object.
     */
    public static SkwScript get() {
        return new NovoPedidoProdutoCampoFlexColumnOrdemScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator the path is oracle/column/ZDBCFX-ORDEM.sql. The file name repeats
        // the annotation's name and has to be changed along with it.
        return loadSQLFromResource(NovoPedidoProdutoCampoFlexColumnOrdemScript.class, "oracle" + File.separator + "column" + File.separator + "ZDBCFX-ORDEM.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(NovoPedidoProdutoCampoFlexColumnOrdemScript.class, "mssql" + File.separator + "column" + File.separator + "ZDBCFX-ORDEM.sql");
    }

}
