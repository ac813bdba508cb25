/*
 * Supplies the Oracle and MsSQL statements for a FOREIGN_KEY script on the
 * FormularioCondicionalAcaoSkwEntity table. Both are built by one private helper that differs only
 * in its dialect folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioCondicionalAcaoForeignKeyFormularioCampoDestinoScript.SCRIPT_NAME, table = FormularioCondicionalAcaoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCondicionalAcaoForeignKeyFormularioCampoDestinoScript extends SkwScript {

	/**
	 * Serves as both the annotation's name and the base name of each .sql resource.
	 */
	protected static final String SCRIPT_NAME = "FK_ZDBACF_ZDBCFRDEST";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoForeignKeyFormularioCampoDestinoScript();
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
     * Called by oracle with "oracle" and by msSql with "mssql". With "/" as the separator, "mssql"
     * gives mssql/foreignkey/FK_ZDBACF_ZDBCFRDEST.sql.
     */
    private String LoadSql(String type) {
    	return loadSQLFromResource(FormularioCondicionalAcaoForeignKeyFormularioCampoDestinoScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
