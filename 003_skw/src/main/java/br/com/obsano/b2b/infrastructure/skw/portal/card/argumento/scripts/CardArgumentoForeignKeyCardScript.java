/*
 * Supplies the foreign key script FK_ZDBAGC_ZDBCRD for the ZDBAGC table, run under SE_NAO_EXISTIR
 * for Oracle and SQL Server. Both dialect methods go through loadSql and differ only in the folder
 * name they pass.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.argumento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.card.argumento.CardArgumentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = CardArgumentoForeignKeyCardScript.SCRIPT_NAME, 
    table = CardArgumentoSkwEntity.class, 
    type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class CardArgumentoForeignKeyCardScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBAGC_ZDBCRD";
    
    public static SkwScript get() {
        
        return new CardArgumentoForeignKeyCardScript();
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
     * The type argument picks the top folder, so "mssql" gives
     * mssql/foreignkey/FK_ZDBAGC_ZDBCRD.sql, with File.separator between the parts.
     */
    private String loadSql(String type) {

        return loadSQLFromResource(CardArgumentoForeignKeyCardScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
