/*
 * Holds the SQL that adds one column to the table mapped by TabelaCampoSkwEntity, in an Oracle and
 * an MS SQL form, each read from a class-path resource. get() returns a new instance, and the
 * @Script annotation gives the framework the script's name, target entity, kind and execution
 * mode.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCampoColumnCampoScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCampoColumnCampoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCTB-CODCTB";

    public static SkwScript get() {
        return new TabelaCampoColumnCampoScript();
    }

    @Override
    public String msSql() {
        // Where File.separator is "/", this reads mssql/column/ZDBCTB-CODCTB.sql. oracle() differs
        // only in its first folder.
        return loadSQLFromResource(TabelaCampoColumnCampoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(TabelaCampoColumnCampoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
