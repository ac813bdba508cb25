/*
 * Registers the column script "ZDBNHI-DHEVT" for the table mapped by
 * NovoPedidoHistoricoCarrinhoItemSkwEntity, for both Oracle and SQL Server. Each dialect method
 * loads its own .sql resource from a dialect/column folder, using SCRIPT_NAME as the file name.
 * get() returns a new instance typed as SkwScript.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Referencing SCRIPT_NAME keeps the annotation name and the resource file name identical.
 * Execution is SE_NAO_EXISTIR, as in the other create scripts.
 */
@Script(name = NovoPedidoHistoricoCarrinhoItemCreateColumnDataHoraEventoScript.SCRIPT_NAME,
		table = NovoPedidoHistoricoCarrinhoItemSkwEntity.class,
		type = Script.ScriptType.COLUMN,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isMsSQL = true,
		isOracle = true)
public class NovoPedidoHistoricoCarrinhoItemCreateColumnDataHoraEventoScript extends SkwScript {
	protected static final String SCRIPT_NAME = "ZDBNHI-DHEVT";

	public static SkwScript get() {
		return new NovoPedidoHistoricoCarrinhoItemCreateColumnDataHoraEventoScript();
	}

	@Override
	public String oracle() {
		// The path is oracle, column and ZDBNHI-DHEVT.sql joined with File.separator, so the
		// separator is that of the running platform.
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoItemCreateColumnDataHoraEventoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoItemCreateColumnDataHoraEventoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
	}
}
