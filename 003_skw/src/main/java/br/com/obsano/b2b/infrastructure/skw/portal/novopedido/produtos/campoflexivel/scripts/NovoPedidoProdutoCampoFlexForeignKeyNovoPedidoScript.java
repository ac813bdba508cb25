/*
 * Registers the FK_ZDBCFX_ZDBNPD foreign-key script of the flexible-field product table, with
 * execution mode SE_NAO_EXISTIR, for Oracle and SQL Server. Both overrides pass their dialect
 * folder to a shared private loader that reads a class-relative resource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.NovoPedidoProdutoCampoFlexSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBCFX_ZDBNPD",
        table = NovoPedidoProdutoCampoFlexSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoProdutoCampoFlexForeignKeyNovoPedidoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBCFX_ZDBNPD";

    public static SkwScript get() {
        return new NovoPedidoProdutoCampoFlexForeignKeyNovoPedidoScript();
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
     * The dialect folder comes first and SCRIPT_NAME is the file name. "oracle" gives
     * oracle/foreignkey/FK_ZDBCFX_ZDBNPD.sql with a "/" separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(NovoPedidoProdutoCampoFlexForeignKeyNovoPedidoScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
