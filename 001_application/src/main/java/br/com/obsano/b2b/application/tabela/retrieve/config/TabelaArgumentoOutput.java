/*
 * Exposes only the chave of a table argument's id. fromSet converts each argument and returns an
 * empty set when the input is null. Without an equals override, no two converted entries merge in
 * the set.
 */
package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.domain.portal.tabela.argumento.TabelaArgumento;

import lombok.Getter;

import java.util.HashSet;
import java.util.Set;

@Getter
public class TabelaArgumentoOutput {

	private String chave;

	private TabelaArgumentoOutput(final String chave) {
		this.chave = chave;
	}

	public static TabelaArgumentoOutput from(final TabelaArgumento tabelaArgumento) {
		return new TabelaArgumentoOutput(tabelaArgumento.getId().getChave());
	}


	public static Set<TabelaArgumentoOutput> fromSet(final Set<TabelaArgumento> tabelaArgumentos) {
		final Set<TabelaArgumentoOutput> argumentoOutputs = new HashSet<>();
		if (tabelaArgumentos == null) {
			return argumentoOutputs;
		}

		for (final TabelaArgumento argumento : tabelaArgumentos) {
			argumentoOutputs.add(TabelaArgumentoOutput.from(argumento));
		}

		return argumentoOutputs;
	}

}
