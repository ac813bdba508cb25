/*
 * Registers a COLUMN script for TabelaSkwEntity in Oracle and SQL Server forms. Each method reads
 * its .sql resource, named after SCRIPT_NAME, from a dialect folder and a column folder relative
 * to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaColumnCodigoFormularioNovoRegistroScript.SCRIPT_NAME,
        table = TabelaSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaColumnCodigoFormularioNovoRegistroScript extends SkwScript {

    /**
     * Used as the annotation name and as the resource base name.
     */
    protected static final String SCRIPT_NAME = "ZDBTAB-CODFNR";

    public static SkwScript get() {
        return new TabelaColumnCodigoFormularioNovoRegistroScript();
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaColumnCodigoFormularioNovoRegistroScript.class, "mssql" +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }

    /**
     * Builds oracle/column/ZDBTAB-CODFNR.sql with a "/" separator; the annotation's isOracle =
     * true pairs with this method.
     */
    public String oracle() {
        return loadSQLFromResource(TabelaColumnCodigoFormularioNovoRegistroScript.class, "oracle" +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }

}
