/*
 * Supplies the SQL for the foreign key FK_ZDBPFR_ZDBFRM on the table of FormularioPaginaSkwEntity,
 * in Oracle and SQL Server forms, registered through the @Script annotation as a FOREIGN_KEY
 * script.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
		name = "FK_ZDBPFR_ZDBFRM",
		table = FormularioPaginaSkwEntity.class,
		type = Script.ScriptType.FOREIGN_KEY,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isOracle = true,
		isMsSQL = true
)
public class FormularioPaginaForeignKeyFormularioScript  extends SkwScript {

	protected static final String SCRIPT_NAME = "FK_ZDBPFR_ZDBFRM";
	
	@Override
	public String oracle() {
		return this.LoadSql("oracle");
	}

	@Override
	public String msSql() {
		return this.LoadSql("mssql");
	}
	
	public static SkwScript get() {
		return new FormularioPaginaForeignKeyFormularioScript();
	}

	/**
	 * Both dialect methods route here with their folder name, giving for example
	 * mssql/foreignkey/FK_ZDBPFR_ZDBFRM.sql, which is loaded relative to this class.
	 */
	private String LoadSql(String type) {
		return loadSQLFromResource(FormularioPaginaForeignKeyFormularioScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
	}
}
