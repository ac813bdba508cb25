/*
 * Supplies the table-creation SQL for the card table ZDBCRD. @Script registers it as a TABLE
 * script for CardSkwEntity, with execution type SE_NAO_EXISTIR, on Oracle and SQL Server. Each
 * dialect method loads the file from its own table folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.card.CardSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = CardCreateTableScript.SCRIPT_NAME,
        table = CardSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class CardCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCRD";

    public static SkwScript get() {
        return new CardCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(CardCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(CardCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
