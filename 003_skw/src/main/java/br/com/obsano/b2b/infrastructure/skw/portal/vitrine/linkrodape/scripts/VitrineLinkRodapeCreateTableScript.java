/*
 * Declares a table-creation script for the VitrineLinkRodapeSkwEntity table, run in SE_NAO_EXISTIR
 * mode on Oracle and MS SQL. Each dialect method loads its SQL text from a class-relative resource
 * under oracle/table or mssql/table.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape.VitrineLinkRodapeSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = VitrineLinkRodapeCreateTableScript.SCRIPT_NAME
        , table = VitrineLinkRodapeSkwEntity.class
        , type = Script.ScriptType.TABLE
        , execution = Script.ScriptExecutionType.SE_NAO_EXISTIR
        , isOracle = true
        , isMsSQL = true
)
public class VitrineLinkRodapeCreateTableScript extends SkwScript {

    /**
     * Serves both as the annotation's script name and as the base name of the .sql resource files,
     * so renaming it means renaming both resource files.
     */
    protected static final String SCRIPT_NAME = "ZDBVLR";

    public static SkwScript get () {
        return new VitrineLinkRodapeCreateTableScript();
    }

    @Override
    public String oracle () {
        return loadSQLFromResource(VitrineLinkRodapeCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(VitrineLinkRodapeCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
