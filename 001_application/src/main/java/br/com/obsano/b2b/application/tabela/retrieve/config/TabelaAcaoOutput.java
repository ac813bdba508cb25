/*
 * Read-only view of one table action, built from a TabelaAcao by from. It keeps only the action
 * part of the composite id, exposes the tipo enum as its name, and publishes the action's titulo
 * as nome. fromList keeps the input order. fromSet returns an empty set for null input. The class
 * does not override equals, so every converted element stays a separate entry in the set.
 */
package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoSelecaoType;
import br.com.obsano.b2b.domain.portal.types.IconeType;

import lombok.Getter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Getter
public class TabelaAcaoOutput {

	private String id;
	private String nome;
	private Integer ordem;
	private String tipo;
	private String formularioParametroID;
	private TabelaAcaoContextoType contexto;
	private TabelaAcaoSelecaoType selecao;
	private IconeType icone;

	private TabelaAcaoOutput(
			final TabelaAcaoID id,
			final String nome,
			final Integer ordem,
			final String tipo,
			final String formularioParametroID,
			final TabelaAcaoContextoType contexto,
			final TabelaAcaoSelecaoType selecao,
			final IconeType icone) {
		// The table part of TabelaAcaoID is dropped here; only the action id string is exposed.
		this.id = id.getAcaoID();
		this.nome = nome;
		this.ordem = ordem;
		this.tipo = tipo;
		this.formularioParametroID = formularioParametroID;
		this.contexto = contexto;
		this.selecao = selecao;
		this.icone = icone;
	}

	public static TabelaAcaoOutput from(final TabelaAcao acao) {
		return new TabelaAcaoOutput(
		    acao.getId(),
		    acao.getTitulo(),
		    acao.getOrdem(),
		    acao.getTipo().name(),
		    acao.getFormularioParametroID(),
		    acao.getContexo(),
		    acao.getSelecao(),
		    acao.getIcone()
        );
	}

	/**
	 * Unlike fromSet, this has no null guard, so it needs a non-null list. The result follows the
	 * list's order.
	 */
	public static List<TabelaAcaoOutput> fromList(List<TabelaAcao> acoes) {
		final List<TabelaAcaoOutput> tabelaAcoesOutput = new ArrayList<>();
		for (final TabelaAcao acao : acoes) {
			tabelaAcoesOutput.add(from(acao));
		}

		return tabelaAcoesOutput;
	}

	public static Set<TabelaAcaoOutput> fromSet(Set<TabelaAcao> acoes) {
		final Set<TabelaAcaoOutput> tabelaAcoesOutput = new HashSet<>();
		if (acoes == null) {
			return tabelaAcoesOutput;
		}

		for (final TabelaAcao acao : acoes) {
			tabelaAcoesOutput.add(from(acao));
		}

		return tabelaAcoesOutput;
	}

}
