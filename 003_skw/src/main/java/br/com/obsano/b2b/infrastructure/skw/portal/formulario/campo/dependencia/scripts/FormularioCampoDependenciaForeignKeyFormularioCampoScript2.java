/*
 * Defines a second foreign-key script for the same entity, registered for Oracle only. The
 * annotation sets isMsSQL to false, and oracle() is the only dialect method defined here, so this
 * class supplies no SQL Server script.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.FormularioCampoDependenciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = FormularioCampoDependenciaForeignKeyFormularioCampoScript2.SCRIPT_NAME,
        table = FormularioCampoDependenciaSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = false
)
public class FormularioCampoDependenciaForeignKeyFormularioCampoScript2 extends SkwScript {
    protected static final String SCRIPT_NAME = "FK_ZDBDCF_ZDBCFR2";

    public static SkwScript get(){
        return new FormularioCampoDependenciaForeignKeyFormularioCampoScript2();
    }

    public String oracle() {
        final String sqlFileName =
                SCRIPT_NAME +
                        ".sql";
        // With a slash separator this reads oracle/foreignkey/FK_ZDBDCF_ZDBCFR2.sql. The file name
        // comes from SCRIPT_NAME, so renaming the constant means renaming the resource.
        return loadSQLFromResource(
                FormularioCampoDependenciaForeignKeyFormularioCampoScript2.class,
                "oracle"+  File.separator +"foreignkey" + File.separator + sqlFileName);
    }
}
