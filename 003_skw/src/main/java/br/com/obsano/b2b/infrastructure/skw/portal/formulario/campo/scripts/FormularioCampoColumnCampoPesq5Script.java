/*
 * Supplies the SQL of column script ZDBCFR-CAMPOPESQ5 for the table of FormularioCampoSkwEntity.
 * @Script declares it as a COLUMN script with execution type SE_NAO_EXISTIR for Oracle and SQL
 * Server. Both dialect methods share one loader.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBCFR-CAMPOPESQ5", table = FormularioCampoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCampoColumnCampoPesq5Script extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBCFR-CAMPOPESQ5";

    public static SkwScript get() {
        return new FormularioCampoColumnCampoPesq5Script();
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    /**
     * The type argument picks the folder. "mssql" reads mssql/column/ZDBCFR-CAMPOPESQ5.sql,
     * resolved relative to this class.
     */
    private String LoadSql(String type){
        return loadSQLFromResource(FormularioCampoColumnCampoPesq5Script.class, type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
