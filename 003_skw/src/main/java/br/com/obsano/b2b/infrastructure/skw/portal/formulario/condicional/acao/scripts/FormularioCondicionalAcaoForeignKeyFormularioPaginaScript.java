/*
 * Supplies the Oracle and MsSQL statements for a FOREIGN_KEY script on the
 * FormularioCondicionalAcaoSkwEntity table. Both are loaded through one private helper from
 * resources named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioCondicionalAcaoForeignKeyFormularioPaginaScript.SCRIPT_NAME, table = FormularioCondicionalAcaoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCondicionalAcaoForeignKeyFormularioPaginaScript extends SkwScript {

    /**
     * This value forms the .sql file name as well as the script name, so a rename must match the
     * resource files.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBACF_ZDBPFR";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoForeignKeyFormularioPaginaScript();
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
     * Shared by oracle and msSql, which pass only the folder name. With "/" as the separator,
     * "oracle" gives oracle/foreignkey/FK_ZDBACF_ZDBPFR.sql.
     */
    private String LoadSql(String type) {
    	return loadSQLFromResource(FormularioCondicionalAcaoForeignKeyFormularioPaginaScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
