/*
 * Supplies the SQL for the foreign key FK_ZDBCNP_ZDBNPD on the table of
 * NovoPedidoCampoPersistenciaSkwEntity, in Oracle and SQL Server forms, read from classpath
 * resources. It shares the entity and the foreignkey folder with the FK_ZDBCNP_TDDCAM script, so
 * the two resources differ only by file name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBCNP_ZDBNPD",
        table = NovoPedidoCampoPersistenciaSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoPersistenciaForeignKeyNovoPedidoScript extends SkwScript {
    protected static final String SCRIPT_NAME = "FK_ZDBCNP_ZDBNPD";

    public static SkwScript get() {
        return new NovoPedidoPersistenciaForeignKeyNovoPedidoScript();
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
     * For type oracle and a slash separator, the path is oracle/foreignkey/FK_ZDBCNP_ZDBNPD.sql.
     */
    private String LoadSql(String type){
        return loadSQLFromResource(NovoPedidoPersistenciaForeignKeyNovoPedidoScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
