/*
 * Supplies the SQL for foreign key FK_ZDBCCF_ZDBCFR on the table bound to
 * FormularioCondicionalCenarioSkwEntity, declared through @Script as a FOREIGN_KEY script for
 * Oracle and MS SQL. Both dialect methods delegate to one private helper and differ only in the
 * leading folder name they pass.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.FormularioCondicionalCenarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBCCF_ZDBCFR",
        table = FormularioCondicionalCenarioSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class FormularioCondicionalCenarioForeignKeyFormularioCampoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBCCF_ZDBCFR";

    public static SkwScript get() {
        return new FormularioCondicionalCenarioForeignKeyFormularioCampoScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * Joins type, "foreignkey" and SCRIPT_NAME plus ".sql" with the platform separator, so
     * oracle() reads oracle/foreignkey/FK_ZDBCCF_ZDBCFR.sql on a slash system.
     */
    private String LoadSql(final String type) {
        return loadSQLFromResource(FormularioCondicionalCenarioForeignKeyFormularioCampoScript.class, type + File.separator + "foreignkey" + File.separator
                + SCRIPT_NAME + ".sql");
    }

}
