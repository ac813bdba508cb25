/*
 * Declares a foreign-key script on the table behind NovoPedidoProjetoCampoFixoSkwEntity for Oracle
 * and SQL Server. Both dialect methods delegate to one private loader that differs only in the
 * folder name passed in.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.NovoPedidoProjetoCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoProjetoCampoFixoForeignKeyNovoPedidoScript.SCRIPT_NAME, table = NovoPedidoProjetoCampoFixoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoProjetoCampoFixoForeignKeyNovoPedidoScript extends SkwScript
{
    /**
     * Besides naming the script, this value is also the SQL file name, so each dialect needs a
     * foreignkey folder holding FK_ZDBCFC_ZDBNPD.sql.
     */
    protected final static String SCRIPT_NAME = "FK_ZDBCFC_ZDBNPD";

    public static SkwScript get() {
        return new NovoPedidoProjetoCampoFixoForeignKeyNovoPedidoScript();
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
     * Joins type, foreignkey and SCRIPT_NAME plus .sql with File.separator, so type must equal an
     * existing resource folder name, here oracle or mssql.
     */
    private String LoadSql(String type)
    {
        return loadSQLFromResource(
                NovoPedidoProjetoCampoFixoForeignKeyNovoPedidoScript.class,
                type + File.separator
                        + "foreignkey" + File.separator
                        + SCRIPT_NAME
                        + ".sql");
    }
}
