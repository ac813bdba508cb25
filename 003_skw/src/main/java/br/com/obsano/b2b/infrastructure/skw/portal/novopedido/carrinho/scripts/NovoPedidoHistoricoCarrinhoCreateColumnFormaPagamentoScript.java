/*
 * Supplies Oracle and SQL Server SQL for the column script "ZDBNHC-CODTIPNEG" on the table mapped
 * by NovoPedidoHistoricoCarrinhoSkwEntity. Each dialect's statement is loaded from a resource
 * named after SCRIPT_NAME, and get() returns a new instance.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Execution is SE_NAO_EXISTIR and both dialect flags are true, matching the two overrides below.
 */
@Script(name = NovoPedidoHistoricoCarrinhoCreateColumnFormaPagamentoScript.SCRIPT_NAME,
		table = NovoPedidoHistoricoCarrinhoSkwEntity.class,
		type = Script.ScriptType.COLUMN,
		execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
		isMsSQL = true,
		isOracle = true)
public class NovoPedidoHistoricoCarrinhoCreateColumnFormaPagamentoScript extends SkwScript {
	protected static final String SCRIPT_NAME = "ZDBNHC-CODTIPNEG";

	public static SkwScript get() {
		return new NovoPedidoHistoricoCarrinhoCreateColumnFormaPagamentoScript();
	}

	@Override
	public String oracle() {
		// The folder segment comes from the lower-cased toString() of Script.ScriptType.COLUMN,
		// not from a literal, so the path follows that enum's text. The dialect segment is still
		// the literal "oracle".
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoCreateColumnFormaPagamentoScript.class, "oracle" + File.separator + Script.ScriptType.COLUMN.toString().toLowerCase() + File.separator + SCRIPT_NAME + ".sql");
	}

	@Override
	public String msSql() {
		return loadSQLFromResource(NovoPedidoHistoricoCarrinhoCreateColumnFormaPagamentoScript.class, "mssql" + File.separator + Script.ScriptType.COLUMN.toString().toLowerCase() + File.separator + SCRIPT_NAME + ".sql");
	}
}
