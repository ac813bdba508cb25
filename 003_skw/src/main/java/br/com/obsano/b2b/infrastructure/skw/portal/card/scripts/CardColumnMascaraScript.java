/*
 * Supplies the SQL that adds the ZDBCRD-MASCARA column to the card table. @Script registers it as
 * a COLUMN script for CardSkwEntity, with execution type SE_NAO_EXISTIR, for Oracle and SQL
 * Server. get() returns a new instance, and each dialect loads its own file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.card.CardSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBCRD-MASCARA",
        table = CardSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class CardColumnMascaraScript extends SkwScript {

    public static SkwScript get() {
        return new CardColumnMascaraScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(CardColumnMascaraScript.class, "oracle" + File.separator + "column" + File.separator + "ZDBCRD-MASCARA.sql");
    }

    @Override
    public String msSql() {
        // The folder differs from the Oracle one only in its first segment, mssql, and the file
        // name is the same.
        return loadSQLFromResource(CardColumnMascaraScript.class, "mssql" + File.separator + "column" + File.separator + "ZDBCRD-MASCARA.sql");
    }

}
