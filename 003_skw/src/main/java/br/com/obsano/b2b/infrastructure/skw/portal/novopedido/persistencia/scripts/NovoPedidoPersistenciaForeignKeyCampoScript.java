/*
 * Supplies the SQL for the foreign key FK_ZDBCNP_TDDCAM on the table of
 * NovoPedidoCampoPersistenciaSkwEntity, in Oracle and SQL Server forms. Both dialect methods pass
 * their folder name to LoadSql, which reads the script from a classpath resource under a
 * foreignkey folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBCNP_TDDCAM",
        table = NovoPedidoCampoPersistenciaSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoPersistenciaForeignKeyCampoScript extends SkwScript {
    protected static final String SCRIPT_NAME = "FK_ZDBCNP_TDDCAM";

    public static SkwScript get() {
        return new NovoPedidoPersistenciaForeignKeyCampoScript();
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
     * For type mssql and a slash separator, the path is mssql/foreignkey/FK_ZDBCNP_TDDCAM.sql.
     */
    private String LoadSql(String type){
        return loadSQLFromResource(NovoPedidoPersistenciaForeignKeyCampoScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
