/*
 * Registers another column script on the CampanhaSkwEntity table, for both Oracle and SQL Server,
 * with each dialect's SQL read from its own resource file. SCRIPT_NAME names the script in the
 * annotation and also forms the file name, so the two cannot drift apart.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = CampanhaColumnHabilitaProdutosRelacionadosScript.SCRIPT_NAME,
        table = CampanhaSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class CampanhaColumnHabilitaProdutosRelacionadosScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCAM-HABPRODRELACIONADO";

    public static SkwScript get() {
        return new CampanhaColumnHabilitaProdutosRelacionadosScript();
    }

    @Override
    public String oracle() {
        // With '/' as separator the path is oracle/column/ZDBCAM-HABPRODRELACIONADO.sql.
        return loadSQLFromResource(CampanhaColumnHabilitaProdutosRelacionadosScript.class,
                "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Differs from the Oracle path only in its first folder, mssql.
        return loadSQLFromResource(CampanhaColumnHabilitaProdutosRelacionadosScript.class,
                "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
