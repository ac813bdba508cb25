/*
 * Registers a column script for the table mapped by CampanhaSkwEntity, supplying Oracle and SQL
 * Server SQL from resource files. The SCRIPT_NAME constant feeds both the annotation name and the
 * file names, so one edit renames the script and the files it expects.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = CampanhaColumnRegraProdutosScript.SCRIPT_NAME,
        table = CampanhaSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class CampanhaColumnRegraProdutosScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCAM-REGRAPRODUTOS";

    public static SkwScript get() {
        return new CampanhaColumnRegraProdutosScript();
    }

    @Override
    public String oracle() {
        // Where File.separator is '/', the file read is oracle/column/ZDBCAM-REGRAPRODUTOS.sql.
        return loadSQLFromResource(CampanhaColumnRegraProdutosScript.class,
                "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(CampanhaColumnRegraProdutosScript.class,
                "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
