/*
 * Supplies the SQL for a foreign-key script attached to the new-order entity, returning an Oracle
 * or SQL Server variant read from a resource file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoForeignKeyTabelaScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoForeignKeyTabelaScript extends SkwScript {

    /**
     * Serves as both the annotation name and the SQL file name, so changing it changes which
     * resource file is read.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBNPD_ZDBTAB";

    public static SkwScript get() {
        return new NovoPedidoForeignKeyTabelaScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    private String LoadSql(String type) {
        // Builds the path as dialect folder, "foreignkey" folder, then the script name plus
        // ".sql". File.separator is the platform separator, so the path uses backslashes on
        // Windows.
        return loadSQLFromResource(NovoPedidoForeignKeyTabelaScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
