/*
 * Supplies Oracle and SQL Server SQL for the table script "ZDBNHC" on the table mapped by
 * NovoPedidoHistoricoCarrinhoSkwEntity, reading dialect/table/ZDBNHC.sql for each dialect. get()
 * returns a new instance typed as SkwScript.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * TABLE type with SE_NAO_EXISTIR execution. The column script ZDBNHC-CODTIPNEG shares the ZDBNHC
 * prefix and targets the same entity.
 */
@Script(name = NovoPedidoHistoricoCarrinhoCreateTableScript.SCRIPT_NAME,
		table = NovoPedidoHistoricoCarrinhoSkwEntity.class,
		type = Script.ScriptType.TABLE,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isMsSQL = true,
		isOracle = true)
public class NovoPedidoHistoricoCarrinhoCreateTableScript extends SkwScript {
	protected static final String SCRIPT_NAME = "ZDBNHC";

	public static SkwScript get() {
		return new NovoPedidoHistoricoCarrinhoCreateTableScript();
	}

	@Override
	public String oracle() {
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}
}
