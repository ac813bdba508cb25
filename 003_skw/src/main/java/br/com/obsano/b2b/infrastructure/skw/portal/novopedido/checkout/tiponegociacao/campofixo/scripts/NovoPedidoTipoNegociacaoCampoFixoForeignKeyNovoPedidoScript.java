/*
 * Supplies the foreign-key SQL named FK_ZDBCFT_ZDBNPD for ZDBCFT, for both Oracle and SQL Server,
 * with execution type SE_NAO_EXISTIR. Both dialect methods delegate to LoadSql and differ only in
 * the leading folder name. The statement text comes from the resource at the resulting path.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoTipoNegociacaoCampoFixoForeignKeyNovoPedidoScript.SCRIPT_NAME,
        table = NovoPedidoTipoNegociacaoCampoFixoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class NovoPedidoTipoNegociacaoCampoFixoForeignKeyNovoPedidoScript extends SkwScript {

    /**
     * Used both as the annotation name and as the resource file name.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBCFT_ZDBNPD";

    public static SkwScript get() {
        return new NovoPedidoTipoNegociacaoCampoFixoForeignKeyNovoPedidoScript();
    }

    @Override
    public String oracle() {

        return LoadSql("oracle");
    }

    @Override
    public String msSql() {

        return LoadSql("mssql");
    }

    private String LoadSql(String database) {

        // For "mssql", where File.separator is '/', this gives
        // mssql/foreignkey/FK_ZDBCFT_ZDBNPD.sql.
        final String script =
                database + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql";

        return loadSQLFromResource(NovoPedidoTipoNegociacaoCampoFixoForeignKeyNovoPedidoScript.class, script);
    }
}
