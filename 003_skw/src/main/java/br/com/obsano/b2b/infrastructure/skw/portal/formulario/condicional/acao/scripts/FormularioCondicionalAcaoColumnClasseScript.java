/*
 * Supplies the Oracle and MsSQL statements for a COLUMN script on the
 * FormularioCondicionalAcaoSkwEntity table. Each statement is loaded from a resource file whose
 * base name is SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Both isOracle and isMsSQL are true, so both oracle and msSql must find their resource. Execution
 * is set to SE_NAO_EXISTIR.
 */
@Script(name = FormularioCondicionalAcaoColumnClasseScript.SCRIPT_NAME, table = FormularioCondicionalAcaoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCondicionalAcaoColumnClasseScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBACF-CLASSE";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoColumnClasseScript();
    }

    @Override
    public String oracle() {
        // With "/" as the separator, this resolves to oracle/column/ZDBACF-CLASSE.sql, relative to
        // this class.
        return loadSQLFromResource(FormularioCondicionalAcaoColumnClasseScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCondicionalAcaoColumnClasseScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
