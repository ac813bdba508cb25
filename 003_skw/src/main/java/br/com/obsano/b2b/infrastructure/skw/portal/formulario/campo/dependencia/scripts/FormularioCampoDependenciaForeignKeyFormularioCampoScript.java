/*
 * Supplies the foreign-key DDL for FormularioCampoDependenciaSkwEntity, for both Oracle and SQL
 * Server. Both dialect methods delegate to LoadSql. The two paths differ only in their leading
 * folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.FormularioCampoDependenciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = FormularioCampoDependenciaForeignKeyFormularioCampoScript.SCRIPT_NAME,
        table = FormularioCampoDependenciaSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class FormularioCampoDependenciaForeignKeyFormularioCampoScript extends SkwScript {
    /**
     * This value is used both as the annotation's name and as the base of the .sql file name.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBDCF_ZDBCFR";

    public static SkwScript get() {
        return new FormularioCampoDependenciaForeignKeyFormularioCampoScript();
    }

    public String oracle() {
        return LoadSql("oracle");
    }

    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * The type argument must match a resource folder name. For example, "mssql" builds mssql,
     * foreignkey and FK_ZDBDCF_ZDBCFR.sql, joined by File.separator.
     */
    private String LoadSql(String type) {
        final String sql = SCRIPT_NAME + ".sql";
        return loadSQLFromResource(
                FormularioCampoDependenciaForeignKeyFormularioCampoScript.class,
                type + File.separator + "foreignkey" + File.separator + sql
        );
    }
}
