/*
 * Supplies the SQL for the foreign key FK_ZDBCFR_TDDCAM on the table of FormularioCampoSkwEntity,
 * declared in @Script as a FOREIGN_KEY script with execution SE_EXISTIR. Both dialect methods
 * delegate to LoadSql, which picks the SQL file by dialect folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = FormularioCampoForeignKeyCampoScript.SCRIPT_NAME,
        table = FormularioCampoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_EXISTIR,
        isMsSQL = true,
        isOracle = true
)
public class FormularioCampoForeignKeyCampoScript extends SkwScript {
    protected static final String SCRIPT_NAME = "FK_ZDBCFR_TDDCAM";

    public static SkwScript get() {
        return new FormularioCampoForeignKeyCampoScript();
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
     * The argument becomes the top folder, so it must match the resource folder names; for
     * "oracle" the path is oracle/foreignkey/FK_ZDBCFR_TDDCAM.sql.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(
                FormularioCampoForeignKeyCampoScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql"
        );
    }
}
