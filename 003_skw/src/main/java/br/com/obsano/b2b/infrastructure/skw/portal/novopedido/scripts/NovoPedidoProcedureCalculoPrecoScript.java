/*
 * Supplies the SQL for a pricing procedure attached to the new-order entity, reading an Oracle or
 * SQL Server variant from a resource file under each dialect's procedure folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoProcedureCalculoPrecoScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.PROCEDURE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoProcedureCalculoPrecoScript extends SkwScript {

    /**
     * Used both as the annotation name and as the SQL file name, so both resource files must carry
     * this exact name.
     */
    protected static final String SCRIPT_NAME = "STP_OBSANO_CALCULA_PRECO";

    /**
     * Returns a new instance on every call; the class keeps no per-instance state.
     */
    public static SkwScript get() {
        return new NovoPedidoProcedureCalculoPrecoScript();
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
        // With '/' as separator, msSql() reads "mssql/procedure/STP_OBSANO_CALCULA_PRECO.sql". The
        // file is loaded again on every call.
        return loadSQLFromResource(NovoPedidoProcedureCalculoPrecoScript.class, type + File.separator + "procedure" + File.separator + SCRIPT_NAME + ".sql");
    }
}
