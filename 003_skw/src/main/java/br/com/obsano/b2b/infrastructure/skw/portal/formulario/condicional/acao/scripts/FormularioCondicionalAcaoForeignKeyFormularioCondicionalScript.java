/*
 * Supplies the Oracle and MsSQL statements for a FOREIGN_KEY script on the
 * FormularioCondicionalAcaoSkwEntity table. Each statement is read from a resource named after
 * SCRIPT_NAME under a dialect-specific folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Both isOracle and isMsSQL are true, so both dialect folders need a matching file. Execution is
 * set to SE_NAO_EXISTIR.
 */
@Script(name = FormularioCondicionalAcaoForeignKeyFormularioCondicionalScript.SCRIPT_NAME, table = FormularioCondicionalAcaoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCondicionalAcaoForeignKeyFormularioCondicionalScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBACF_ZDBCDF";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoForeignKeyFormularioCondicionalScript();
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
     * The type argument is the first path segment, so "oracle" yields
     * oracle/foreignkey/FK_ZDBACF_ZDBCDF.sql when the separator is "/".
     */
    private String LoadSql(String type) {
    	return loadSQLFromResource(FormularioCondicionalAcaoForeignKeyFormularioCondicionalScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
