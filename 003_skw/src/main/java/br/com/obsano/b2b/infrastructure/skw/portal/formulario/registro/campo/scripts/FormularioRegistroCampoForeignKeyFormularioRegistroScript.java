/*
 * Supplies the SQL for the foreign key FK_ZDBRCF_ZDBRFR on the table of
 * FormularioRegistroCampoSkwEntity, registered as a FOREIGN_KEY script for Oracle and SQL Server.
 * Both dialect methods call LoadSql. It differs from the table script only in reading from a
 * foreignkey folder under the dialect directory.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioRegistroCampoForeignKeyFormularioRegistroScript.SCRIPT_NAME,
        table = FormularioRegistroCampoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class FormularioRegistroCampoForeignKeyFormularioRegistroScript extends SkwScript {
    protected static final String SCRIPT_NAME = "FK_ZDBRCF_ZDBRFR";

    public static SkwScript get() {
        return new FormularioRegistroCampoForeignKeyFormularioRegistroScript();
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
     * type is the dialect folder name passed by the two methods above; for example, "oracle" gives
     * oracle, foreignkey, FK_ZDBRCF_ZDBRFR.sql joined with the platform file separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(FormularioRegistroCampoForeignKeyFormularioRegistroScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
