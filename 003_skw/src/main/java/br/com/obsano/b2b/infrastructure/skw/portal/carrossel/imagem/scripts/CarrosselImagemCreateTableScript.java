/*
 * Supplies the create-table SQL for ZDBCAI on Oracle and SQL Server, declared to run only when the
 * table does not yet exist. Each dialect's text is loaded from a resource path made of the dialect
 * folder, a table folder and the script name. Where the separator is a slash, the Oracle path is
 * oracle/table/ZDBCAI.sql.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem.CarrosselImagemSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBCAI", table = CarrosselImagemSkwEntity.class,
        type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true, isMsSQL = true)
public class CarrosselImagemCreateTableScript extends SkwScript {

    protected final static String SCRIPT_NAME = "ZDBCAI";

    /**
     * Returns a new script instance on each call.
     */
    public static SkwScript get() {
        return new CarrosselImagemCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(CarrosselImagemCreateTableScript.class, "oracle" + File.separator + "table"
                + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(CarrosselImagemCreateTableScript.class, "mssql" + File.separator + "table"
                + File.separator + SCRIPT_NAME + ".sql");
    }

}
