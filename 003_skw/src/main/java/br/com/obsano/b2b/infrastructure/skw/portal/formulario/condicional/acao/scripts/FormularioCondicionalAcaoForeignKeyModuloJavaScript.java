/*
 * Supplies the Oracle and MsSQL statements for a FOREIGN_KEY script on the
 * FormularioCondicionalAcaoSkwEntity table. Each statement is read from a resource named after
 * SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The type is FOREIGN_KEY and the execution mode is SE_NAO_EXISTIR, with both database flags
 * enabled.
 */
@Script(name = FormularioCondicionalAcaoForeignKeyModuloJavaScript.SCRIPT_NAME, table = FormularioCondicionalAcaoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCondicionalAcaoForeignKeyModuloJavaScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBACF_TSIMOD";

    public static SkwScript get() {
        return new FormularioCondicionalAcaoForeignKeyModuloJavaScript();
    }

    @Override
    public String oracle() {
        return loadSql("oracle");
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }

    /**
     * Builds the path from the dialect folder, the foreignkey folder and SCRIPT_NAME. With "/" as
     * the separator, "mssql" gives mssql/foreignkey/FK_ZDBACF_TSIMOD.sql.
     */
    private String loadSql(String type) {
        return loadSQLFromResource(FormularioCondicionalAcaoForeignKeyModuloJavaScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
