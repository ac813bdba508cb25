/*
 * Supplies the SQL for the foreign key FK_ZDBMPG_ZDBCGP on the MeioPagamentoSkwEntity table, for
 * both Oracle and MS SQL, with execution SE_NAO_EXISTIR. oracle() and msSql() differ only in the
 * dialect folder they pass to loadSql.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.MeioPagamentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = MeioPagamentoForeignKeyPortalScript.SCRIPT_NAME,
        table = MeioPagamentoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class MeioPagamentoForeignKeyPortalScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBMPG_ZDBCGP";

    public static SkwScript get() {
        return new MeioPagamentoForeignKeyPortalScript();
    }


    @Override
    public String oracle() {
        return this.loadSql("oracle");
    }

    @Override
    public String msSql() {
        return this.loadSql("mssql");
    }

    /**
     * Resolves type, foreignkey, FK_ZDBMPG_ZDBCGP.sql joined by File.separator, so the type
     * argument must match a resource folder name such as "oracle" or "mssql".
     */
    private String loadSql(String type) {
        return this.loadSQLFromResource(
                MeioPagamentoForeignKeyPortalScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }



}
