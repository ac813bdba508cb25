/*
 * Supplies the CREATE TABLE SQL for ZDBOCF, the option table mapped by
 * FormularioCampoOpcaoSkwEntity. Each dialect method reads a resource file relative to this class.
 * The @Script annotation declares a TABLE script with execution type SE_NAO_EXISTIR, enabled for
 * both Oracle and SQL Server.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBOCF", table = FormularioCampoOpcaoSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCampoOpcaoCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBOCF";

    public static SkwScript get() {
        return new FormularioCampoOpcaoCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(FormularioCampoOpcaoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCampoOpcaoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
