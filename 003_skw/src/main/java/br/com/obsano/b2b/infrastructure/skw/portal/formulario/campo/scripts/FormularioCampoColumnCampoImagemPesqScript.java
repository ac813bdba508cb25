/*
 * Supplies the SQL of column script ZDBCFR-CAMPOIMAGEMPESQ for the table of
 * FormularioCampoSkwEntity. @Script declares it as a COLUMN script with execution type
 * SE_NAO_EXISTIR, enabled for Oracle and SQL Server. Both dialect methods delegate to one loader
 * that varies only the folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBCFR-CAMPOIMAGEMPESQ", table = FormularioCampoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCampoColumnCampoImagemPesqScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBCFR-CAMPOIMAGEMPESQ";

    public static SkwScript get() {
        return new FormularioCampoColumnCampoImagemPesqScript();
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
     * Resolves type/column/ZDBCFR-CAMPOIMAGEMPESQ.sql relative to this class, so passing "oracle"
     * reads oracle/column/ZDBCFR-CAMPOIMAGEMPESQ.sql.
     */
    private String LoadSql(String type){
        return loadSQLFromResource(FormularioCampoColumnCampoImagemPesqScript.class, type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
