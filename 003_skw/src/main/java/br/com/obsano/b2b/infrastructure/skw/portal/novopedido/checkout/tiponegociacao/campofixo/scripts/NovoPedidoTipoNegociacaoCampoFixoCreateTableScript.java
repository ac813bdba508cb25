/*
 * Supplies the CREATE TABLE SQL for ZDBCFT, declared against the entity class and registered for
 * both Oracle and SQL Server with execution type SE_NAO_EXISTIR. Each dialect method builds a
 * resource path from its own dialect folder, the table folder and SCRIPT_NAME. It then loads the
 * text through loadSQLFromResource, relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoTipoNegociacaoCampoFixoCreateTableScript.SCRIPT_NAME,
        table = NovoPedidoTipoNegociacaoCampoFixoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class NovoPedidoTipoNegociacaoCampoFixoCreateTableScript extends SkwScript {

    /**
     * Doubles as the script name in the annotation and as the base of the resource file name, so
     * renaming it changes both.
     */
    protected static final String SCRIPT_NAME = "ZDBCFT";

    public static SkwScript get() {
        return new NovoPedidoTipoNegociacaoCampoFixoCreateTableScript();
    }

    @Override
    public String oracle() {

        // Where File.separator is '/', this yields oracle/table/ZDBCFT.sql; the msSql method
        // differs only in the leading folder.
        final String oracleScript =
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql";

        return loadSQLFromResource(NovoPedidoTipoNegociacaoCampoFixoCreateTableScript.class,
                oracleScript);
    }

    @Override
    public String msSql() {

        final String msSqlScript =
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql";

        return loadSQLFromResource(NovoPedidoTipoNegociacaoCampoFixoCreateTableScript.class,
                msSqlScript);
    }
}
