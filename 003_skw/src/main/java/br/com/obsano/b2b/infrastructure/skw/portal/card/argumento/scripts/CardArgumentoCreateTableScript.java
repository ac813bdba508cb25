/*
 * Supplies the creation script for the ZDBAGC table behind CardArgumentoSkwEntity, with one SQL
 * text per database. The annotation marks it as a table script run under SE_NAO_EXISTIR for both
 * Oracle and SQL Server, and each dialect method reads its SQL from a resource file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.argumento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.card.argumento.CardArgumentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = CardArgumentoCreateTableScript.SCRIPT_NAME, 
    table = CardArgumentoSkwEntity.class, 
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class CardArgumentoCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBAGC";
    
    public static SkwScript get() {
        
        return new CardArgumentoCreateTableScript();
    }

    @Override
    public String oracle() {
        
        // The path is joined with File.separator, e.g. oracle/table/ZDBAGC.sql on a
        // slash-separated system.
        return loadSQLFromResource(CardArgumentoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        
        return loadSQLFromResource(CardArgumentoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
