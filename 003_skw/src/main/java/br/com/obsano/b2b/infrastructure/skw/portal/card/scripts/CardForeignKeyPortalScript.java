/*
 * Supplies the SQL for the foreign key FK_ZDBCRD_ZDBCGP on the card table. @Script registers it as
 * a FOREIGN_KEY script with execution type SE_NAO_EXISTIR. Both dialect methods delegate to a
 * single path builder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.card.CardSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = CardForeignKeyPortalScript.SCRIPT_NAME,
        table = CardSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class CardForeignKeyPortalScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBCRD_ZDBCGP";

    public static SkwScript get() {
        return new CardForeignKeyPortalScript();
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
     * The type argument selects the first folder. For example, "mssql" gives
     * mssql/foreignkey/FK_ZDBCRD_ZDBCGP.sql with the Unix separator, so a new dialect only needs a
     * matching folder.
     */
    private String loadSql(final String type) {
        return loadSQLFromResource(CardForeignKeyPortalScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
