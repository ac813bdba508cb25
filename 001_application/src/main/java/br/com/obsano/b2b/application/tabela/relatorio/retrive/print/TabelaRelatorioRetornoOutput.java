/*
 * Print result pairing the requested report id with the rendered report as Base64 text, or null
 * when nothing was rendered.
 */
package br.com.obsano.b2b.application.tabela.relatorio.retrive.print;

import lombok.Getter;

@Getter
public class TabelaRelatorioRetornoOutput {

	private String id;
	private String relatorio;

	private TabelaRelatorioRetornoOutput(
			final String id,
			final String relatorio) {
		this.id = id;
		this.relatorio = relatorio;
	}

	public static TabelaRelatorioRetornoOutput with(
			final String id,
			final String relatorio) {
		return new TabelaRelatorioRetornoOutput(id, relatorio);
	}

}
