/*
 * Registers the column script "ZDBNHI-TIPOEVT" for the table mapped by
 * NovoPedidoHistoricoCarrinhoItemSkwEntity, with SQL for Oracle and SQL Server. Each override
 * reads dialect/column/ZDBNHI-TIPOEVT.sql. get() hands out a fresh instance as a SkwScript.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Both dialect flags are true, so both oracle() and msSql() are overridden below. Each must find
 * its resource file under its own folder.
 */
@Script(name = NovoPedidoHistoricoCarrinhoItemCreateColumnTipoEventoScript.SCRIPT_NAME,
		table = NovoPedidoHistoricoCarrinhoItemSkwEntity.class,
		type = Script.ScriptType.COLUMN,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isMsSQL = true,
		isOracle = true)
public class NovoPedidoHistoricoCarrinhoItemCreateColumnTipoEventoScript extends SkwScript {
	protected static final String SCRIPT_NAME = "ZDBNHI-TIPOEVT";

	public static SkwScript get() {
		return new NovoPedidoHistoricoCarrinhoItemCreateColumnTipoEventoScript();
	}

	@Override
	public String oracle() {
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoItemCreateColumnTipoEventoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		// The SQL Server path differs from the Oracle one only in its first segment, "mssql"
		// instead of "oracle".
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoItemCreateColumnTipoEventoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
	}
}
