/*
 * Supplies the foreign key script FK_ZDBCAC_ZDBACF for table ZDBCAC. Both dialects are loaded
 * through one shared path builder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = FormularioCondicionalAcaoCampoForeignKeyFormularioCondicionalAcaoScript.SCRIPT_NAME,
        table = FormularioCondicionalAcaoCampoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class FormularioCondicionalAcaoCampoForeignKeyFormularioCondicionalAcaoScript extends SkwScript {

    /**
     * Serves as both the annotation name and the SQL file name, so both dialect files must be
     * named FK_ZDBCAC_ZDBACF.sql.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBCAC_ZDBACF";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoCampoForeignKeyFormularioCondicionalAcaoScript();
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
     * Takes the dialect folder, oracle or mssql, so the two overrides differ only in that first
     * path part. For SQL Server the path is mssql, foreignkey, FK_ZDBCAC_ZDBACF.sql, joined by
     * File.separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(
                FormularioCondicionalAcaoCampoForeignKeyFormularioCondicionalAcaoScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
