/*
 * Supplies the SQL Server statement for the column script "ZDBNHI-VLRUNIT" on the table mapped by
 * NovoPedidoHistoricoCarrinhoItemSkwEntity. The statement is loaded from a resource under
 * mssql/column whose file name is SCRIPT_NAME plus ".sql".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The name here is a literal rather than SCRIPT_NAME, so the two must be kept equal by hand.
 * isOracle is false, and only msSql() is overridden, which matches that flag.
 */
@Script(name = "ZDBNHI-VLRUNIT",
		table = NovoPedidoHistoricoCarrinhoItemSkwEntity.class,
		type = Script.ScriptType.COLUMN,
		execution = Script.ScriptExecutionType.SE_EXISTIR,
		isOracle = false,
		isMsSQL = true)
public class NovoPedidoHistoricoCarrinhoItemAlterColumnTypeScript extends SkwScript {
	protected static final String SCRIPT_NAME = "ZDBNHI-VLRUNIT";

	public static SkwScript get() {
		return new NovoPedidoHistoricoCarrinhoItemAlterColumnTypeScript();
	}

	@Override
	public String msSql() {
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoItemAlterColumnTypeScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
	}
}
