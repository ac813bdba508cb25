/*
 * Supplies the create-table SQL for the table of NovoPedidoCampoPersistenciaSkwEntity, in Oracle
 * and SQL Server variants. Unlike the column scripts, each dialect method builds its own resource
 * path inline, under a table folder, with no shared helper.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBCNP",
        table = NovoPedidoCampoPersistenciaSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoPersistenciaCreateTableScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBCNP";

    public static SkwScript get() {
        return new NovoPedidoPersistenciaCreateTableScript();
    }

    @Override
    public String oracle() {
        // With a slash separator this reads oracle/table/ZDBCNP.sql. The msSql path differs only
        // in its first folder, so both files must exist under the same relative name.
        return loadSQLFromResource(NovoPedidoPersistenciaCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(NovoPedidoPersistenciaCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
