/*
 * Registers the table script "ZDBNHI" for the entity NovoPedidoHistoricoCarrinhoItemSkwEntity. It
 * loads Oracle and SQL Server SQL from dialect/table/ZDBNHI.sql, and get() returns a new instance
 * as a SkwScript.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * TABLE type, so resources come from the table folder instead of column. The item column scripts
 * share the ZDBNHI prefix and target the same entity.
 */
@Script(name = NovoPedidoHistoricoCarrinhoItemCreateTableScript.SCRIPT_NAME,
		table = NovoPedidoHistoricoCarrinhoItemSkwEntity.class,
		type = Script.ScriptType.TABLE,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isMsSQL = true,
		isOracle = true)
public class NovoPedidoHistoricoCarrinhoItemCreateTableScript extends SkwScript {
	protected static final String SCRIPT_NAME = "ZDBNHI";

	public static SkwScript get() {
		return new NovoPedidoHistoricoCarrinhoItemCreateTableScript();
	}

	@Override
	public String oracle() {
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoItemCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoItemCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
	}
}
