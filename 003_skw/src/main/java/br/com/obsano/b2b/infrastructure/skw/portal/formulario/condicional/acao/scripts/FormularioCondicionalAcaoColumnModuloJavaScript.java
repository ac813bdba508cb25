/*
 * Supplies the Oracle and MsSQL statements for a COLUMN script on the
 * FormularioCondicionalAcaoSkwEntity table. Each statement comes from a resource file whose base
 * name is SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The type is COLUMN and the execution mode is SE_NAO_EXISTIR, with both database flags enabled.
 */
@Script(name = FormularioCondicionalAcaoColumnModuloJavaScript.SCRIPT_NAME, table = FormularioCondicionalAcaoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCondicionalAcaoColumnModuloJavaScript extends SkwScript {

	protected static final String SCRIPT_NAME = "ZDBACF-CODMODULO";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoColumnModuloJavaScript();
    }

    @Override
    public String oracle() {
        // With "/" as File.separator, this loads oracle/column/ZDBACF-CODMODULO.sql; msSql uses
        // the mssql folder instead.
        return loadSQLFromResource(FormularioCondicionalAcaoColumnModuloJavaScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCondicionalAcaoColumnModuloJavaScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
