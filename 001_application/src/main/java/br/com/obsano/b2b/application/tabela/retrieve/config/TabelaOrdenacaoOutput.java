/*
 * Read-only view of one table ordering, holding the ordering id and its titulo. fromList keeps the
 * input order, while fromSet collects into a HashSet with no fixed order. Both return an empty
 * collection when given null. DefaultTabelaByIdUseCase removes the table's default ordering before
 * this is built, so the default does not appear among the converted orderings.
 */
package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacao;

import lombok.Getter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Getter
public class TabelaOrdenacaoOutput {

	private String titulo;
	private String id;

	/**
	 * The parameters come in the order id, then titulo, which is the reverse of the fields. Both
	 * are Strings, so swapped arguments would still compile.
	 */
	private TabelaOrdenacaoOutput(
			final String ordenacaoID,
			final String titulo) {
		this.titulo = titulo;
		this.id = ordenacaoID;
	}

	public static TabelaOrdenacaoOutput from(final TabelaOrdenacao ordenacao) {
		return new TabelaOrdenacaoOutput(
				ordenacao.getId().getOrdenacaoID(),
				ordenacao.getTitulo()
		);
	}

	public static List<TabelaOrdenacaoOutput> fromList(List<TabelaOrdenacao> ordenacoes){
		final List<TabelaOrdenacaoOutput> ordenacaoOutputs = new ArrayList<>();
		if (ordenacoes == null){
			return ordenacaoOutputs;
		}

		for (final TabelaOrdenacao ordenacao : ordenacoes){
			ordenacaoOutputs.add(TabelaOrdenacaoOutput.from(ordenacao));
		}
		return ordenacaoOutputs;
	}

	public static Set<TabelaOrdenacaoOutput> fromSet(Set<TabelaOrdenacao> ordenacoes) {
		final Set<TabelaOrdenacaoOutput> ordenacaoOutputs = new HashSet<>();
		if (ordenacoes == null) {
			return ordenacaoOutputs;
		}

		for (final TabelaOrdenacao ordenacao : ordenacoes) {
			ordenacaoOutputs.add(TabelaOrdenacaoOutput.from(ordenacao));
		}

		return ordenacaoOutputs;
	}

}
