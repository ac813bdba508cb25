/*
 * Supplies the SQL Server SQL for a column on the table of NovoPedidoCampoPersistenciaSkwEntity,
 * read from a classpath resource. The annotation sets isOracle to false and only msSql is
 * overridden, so no Oracle text is defined here.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBCNP-NUCAMPO",
        table = NovoPedidoCampoPersistenciaSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = false,
        isMsSQL = true
)
public class NovoPedidoPersistenciaColumnNumeroUnicoScript extends SkwScript {
    /**
     * Matches the annotation name and also forms the resource file name, which gives
     * mssql/column/ZDBCNP-NUCAMPO.sql where the separator is a slash.
     */
    protected static final String SCRIPT_NAME = "ZDBCNP-NUCAMPO";

    public static SkwScript get() {
        return new NovoPedidoPersistenciaColumnNumeroUnicoScript();
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }

    private String loadSql(String type) {
        return loadSQLFromResource(NovoPedidoPersistenciaColumnNumeroUnicoScript.class,type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
