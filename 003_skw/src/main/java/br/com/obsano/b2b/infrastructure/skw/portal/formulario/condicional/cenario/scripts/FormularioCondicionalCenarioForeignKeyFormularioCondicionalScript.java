/*
 * Supplies the SQL for foreign key FK_ZDBCCF_ZDBCDF on the table bound to
 * FormularioCondicionalCenarioSkwEntity, declared through @Script as a FOREIGN_KEY script for
 * Oracle and MS SQL. oracle() and msSql() share one private helper, so they read files of the same
 * name from the oracle and mssql folders.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.FormularioCondicionalCenarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBCCF_ZDBCDF",
        table = FormularioCondicionalCenarioSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class FormularioCondicionalCenarioForeignKeyFormularioCondicionalScript extends SkwScript {
    /**
     * Only this constant picks the resource file, so a rename must change it and the annotation
     * name together.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBCCF_ZDBCDF";

    public static SkwScript get() {
        return new FormularioCondicionalCenarioForeignKeyFormularioCondicionalScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    private String LoadSql(final String type) {
        return loadSQLFromResource(FormularioCondicionalCenarioForeignKeyFormularioCondicionalScript.class, type + File.separator + "foreignkey" + File.separator
                + SCRIPT_NAME + ".sql");
    }

}
