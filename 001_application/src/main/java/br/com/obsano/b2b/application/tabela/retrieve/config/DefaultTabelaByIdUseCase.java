/*
 * Loads one table configuration by id and turns it into a TabelaOutput, throwing NotFoundException
 * when the gateway finds none. Before building the output, it keeps only the actions the action
 * gateway allows to be shown and sorts them by ordem. Reports are sorted the same way but not
 * filtered. It also removes the default ordering from the loaded table's orderings, which changes
 * the Tabela instance itself. That step must run before TabelaOutput.from, because from reads
 * getOrdenacoes when it builds the output.
 */
package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.TabelaGateway;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoGateway;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacao;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioGateway;

import lombok.RequiredArgsConstructor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RequiredArgsConstructor
public class DefaultTabelaByIdUseCase extends GetTabelaByIdUseCase {

	private final TabelaGateway gateway;
	private final TabelaAcaoGateway tabelaAcaoGateway;
	private final TabelaRelatorioGateway tabelaRelatorioGateway;

	@Override
	public TabelaOutput execute(TabelaID tabelaID) {
		final Tabela tabela = this.gateway.findByID(tabelaID);
		if (tabela != null) {
			final List<TabelaAcaoOutput> acoesOutputs = buildAcoes(tabela.getAcoes());
			final List<TabelaRelatorioOutput> relatorioOutputs =
					buildRelatorios(tabela.getRelatorios());
			buildOrdenacao(tabela);

			return TabelaOutput.from(tabela, acoesOutputs, relatorioOutputs);
		}

		// Reached only when the gateway returned null, so callers never receive a null
		// TabelaOutput.
		throw NotFoundException.with(Tabela.class, tabelaID);
	}

	// Remove a ordenação padrão das ordenações da tabela
	private static void buildOrdenacao(final Tabela tabela) {
		// With no default ordering set, the orderings are left as they are. Otherwise a new set
		// without the default replaces them on the table. Example: default "B" with orderings A, B
		// and C leaves A and C.
		final String ordenacaoPadraoID = tabela.getCodOrdenacaoPadrao();
		if (ordenacaoPadraoID != null) {
			final Set<TabelaOrdenacao> ordenacoes = new HashSet<>();
			for (final TabelaOrdenacao tabelaOrdenacao : tabela.getOrdenacoes()) {
				final String ordenacaoID = tabelaOrdenacao.getId().getOrdenacaoID();
				if (ordenacaoID.compareTo(ordenacaoPadraoID) != 0) {
					ordenacoes.add(tabelaOrdenacao);
				}
			}

			tabela.setOrdenacoes(ordenacoes);
		}
	}

	/**
	 * Each action is checked with its own regraVisualizacao through the gateway, which is one call
	 * per action. The visible ones are sorted by ordem in ascending order, so orders 3 and 1 come
	 * out as 1, 3.
	 */
	private List<TabelaAcaoOutput> buildAcoes(final Set<TabelaAcao> acoes) {
		final List<TabelaAcaoOutput> acoesOutputs = new ArrayList<>();
		// An empty set skips both the gateway calls and the sort.
		if (acoes.isEmpty()) {
			return acoesOutputs;
		}

		acoes.stream()
				.forEach(acao -> {
							if (this.tabelaAcaoGateway.permiteExibir(acao.getId(), acao.getRegraVisualizacao())) {
								acoesOutputs.add(TabelaAcaoOutput.from(acao));
							}
						}
				);

		return acoesOutputs.stream()
				.sorted(Comparator.comparingInt(TabelaAcaoOutput::getOrdem))
				.collect(Collectors.toList());
	}

	/**
	 * Every report is kept with no visibility check, converted, and sorted by ordem ascending.
	 */
	private List<TabelaRelatorioOutput> buildRelatorios(final Set<TabelaRelatorio> relatorios) {
		final List<TabelaRelatorioOutput> relatorioOutputs = new ArrayList<>();
		if (relatorios.isEmpty()) {
			return relatorioOutputs;
		}

		relatorios.stream()
				.forEach(relatorio -> {
					relatorioOutputs.add(TabelaRelatorioOutput.from(relatorio));
				});

		return relatorioOutputs.stream()
				.sorted(Comparator.comparingInt(TabelaRelatorioOutput::getOrdem))
				.collect(Collectors.toList());
	}

}
