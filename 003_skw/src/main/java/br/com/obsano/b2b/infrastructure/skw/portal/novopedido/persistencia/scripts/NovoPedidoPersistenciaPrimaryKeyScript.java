/*
 * Supplies the SQL Server SQL for the primary key PK_ZDBCNP, read from a resource under a
 * primarykey folder. Unlike the other scripts, its annotation names NovoPedidoSkwEntity as the
 * table and uses SE_EXISTIR. isOracle is false, and no oracle method is overridden.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "PK_ZDBCNP",
        table = NovoPedidoSkwEntity.class,
        type = Script.ScriptType.PRIMARY_KEY,
        execution = Script.ScriptExecutionType.SE_EXISTIR,
        isOracle = false,
        isMsSQL = true
)
public class NovoPedidoPersistenciaPrimaryKeyScript extends SkwScript {
    protected static final String SCRIPT_NAME = "PK_ZDBCNP";

    public static SkwScript get() {
        return new NovoPedidoPersistenciaPrimaryKeyScript();
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }
    /**
     * Called here only with mssql, which gives mssql/primarykey/PK_ZDBCNP.sql with a slash
     * separator.
     */
    private String LoadSql(String type){
        return loadSQLFromResource(NovoPedidoPersistenciaPrimaryKeyScript.class, type + File.separator + "primarykey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
