/*
 * Supplies the SQL for foreign key FK_ZDBCFP_TDDCAM on the ZDBCFP entity's table, with one variant
 * for Oracle and one for MS SQL. Both dialect methods delegate to LoadSql, and the two paths
 * differ only in the leading folder. The annotation marks this as a FOREIGN_KEY script with
 * execution mode SE_EXISTIR.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.NovoPedidoProdutoCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = NovoPedidoProdutoCampoFixoForeignKeyCampoScript.SCRIPT_NAME,
    table = NovoPedidoProdutoCampoFixoSkwEntity.class,
    type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class NovoPedidoProdutoCampoFixoForeignKeyCampoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBCFP_TDDCAM";

    public static SkwScript get() {
        return new NovoPedidoProdutoCampoFixoForeignKeyCampoScript();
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
     * Builds dialect/foreignkey/SCRIPT_NAME.sql, for example mssql/foreignkey/FK_ZDBCFP_TDDCAM.sql
     * where the separator is /, and loads it relative to this class.
     */
    private String LoadSql(final String type) {
        return loadSQLFromResource(NovoPedidoProdutoCampoFixoForeignKeyCampoScript.class,
                type + File.separator
                        + "foreignkey" + File.separator
                        + NovoPedidoProdutoCampoFixoForeignKeyCampoScript.SCRIPT_NAME + ".sql");
    }

}
