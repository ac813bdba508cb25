/*
 * Declares the creation script for the table behind NovoPedidoProjetoCampoFixoSkwEntity, marked
 * for both Oracle and SQL Server, and supplies each dialect's SQL by reading a resource file from
 * a dialect-specific folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.NovoPedidoProjetoCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoProjetoCampoFixoCreateTableScript.SCRIPT_NAME, table = NovoPedidoProjetoCampoFixoSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoProjetoCampoFixoCreateTableScript extends SkwScript
{
    /**
     * Identifies the script; the resource file name in both methods below repeats this value as a
     * literal, so a rename must change all three places.
     */
    protected final static String SCRIPT_NAME = "ZDBCFC";

    public static SkwScript get() {
        return new NovoPedidoProjetoCampoFixoCreateTableScript();
    }

    @Override
    public String oracle() {
        // Builds the path oracle, table, ZDBCFC.sql joined with the platform's File.separator and
        // loads it relative to this class.
        return loadSQLFromResource(NovoPedidoProjetoCampoFixoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + "ZDBCFC.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(NovoPedidoProjetoCampoFixoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + "ZDBCFC.sql");
    }
}
