/*
 * Holds the Oracle and MS SQL text that adds a column to the table mapped by TabelaCampoSkwEntity,
 * loaded from class-path resources under a column folder for each dialect.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCampoColumnGrupoScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCampoColumnGrupoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCTB-GRUPO";

    public static SkwScript get() {
        return new TabelaCampoColumnGrupoScript();
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaCampoColumnGrupoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        // With "/" as the separator, the path is oracle/column/ZDBCTB-GRUPO.sql.
        return loadSQLFromResource(TabelaCampoColumnGrupoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
