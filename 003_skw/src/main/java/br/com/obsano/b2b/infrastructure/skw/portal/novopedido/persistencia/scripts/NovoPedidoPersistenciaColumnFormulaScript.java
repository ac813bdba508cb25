/*
 * Supplies the SQL that adds a column to the table of NovoPedidoCampoPersistenciaSkwEntity, for
 * Oracle and SQL Server, as the @Script annotation flags. Each dialect method reads a classpath
 * resource through loadSQLFromResource and picks the folder by dialect name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBCNP-FORMULA",
        table = NovoPedidoCampoPersistenciaSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoPersistenciaColumnFormulaScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBCNP-FORMULA";

    public static SkwScript get() {
        return new NovoPedidoPersistenciaColumnFormulaScript();
    }

    @Override
    public String oracle() {
        return loadSql("oracle");
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }

    /**
     * Builds the path as the dialect folder, then column, then the script name plus .sql. With a
     * slash separator, oracle gives oracle/column/ZDBCNP-FORMULA.sql.
     */
    private String loadSql(String type) {
        return loadSQLFromResource(NovoPedidoPersistenciaColumnFormulaScript.class,type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
