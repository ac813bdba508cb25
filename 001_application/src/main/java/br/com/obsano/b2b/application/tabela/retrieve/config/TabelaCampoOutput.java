/*
 * Read-only view of one table field. It carries the field id, description, order, type, mask,
 * presentation and its option outputs. from takes the id from the inner id of TabelaCampoID and
 * converts the options with OpcaoCampoTabelaOutput.fromSet. fromList and fromSet both collect into
 * a HashSet, so the result has no reliable order, and consumers must sort by ordem themselves.
 */
package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.application.tabela.campo.opcao.retrieve.config.OpcaoCampoTabelaOutput;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampo;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoApresentacaoType;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoMascaraType;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoType;

import lombok.Getter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Getter
public class TabelaCampoOutput {

	private final String id;
	private String descricao;
	private Integer ordem;
	private TabelaCampoType tipo;
	private TabelaCampoMascaraType mascara;
	private TabelaCampoApresentacaoType apresentacao;
	private Set<OpcaoCampoTabelaOutput> opcoes;

	/**
	 * The parameter names differ from the fields: mapeamentoCampo becomes id and nivel becomes
	 * ordem.
	 */
	private TabelaCampoOutput(
			final String mapeamentoCampo,
			final String descricao,
			final Integer nivel,
			final TabelaCampoType tipo,
			final TabelaCampoMascaraType mascara,
			final TabelaCampoApresentacaoType apresentacao,
			final Set<OpcaoCampoTabelaOutput> opcoes) {
		this.id = mapeamentoCampo;
		this.descricao = descricao;
		this.ordem = nivel;
		this.tipo = tipo;
		this.mascara = mascara;
		this.apresentacao = apresentacao;
		this.opcoes = opcoes;
	}

	public static TabelaCampoOutput from(final TabelaCampo campo) {
		return new TabelaCampoOutput(
				campo.getId().getId(),
				campo.getDescricao(),
				campo.getOrdem(),
				campo.getTipo(),
				campo.getMascara(),
				campo.getApresentacao(),
				OpcaoCampoTabelaOutput.fromSet(campo.getOpcoes())
		);
	}

	/**
	 * A list input also ends up in a HashSet, so the list's order is lost.
	 */
	public static Set<TabelaCampoOutput> fromList(final List<TabelaCampo> campos) {
		final Set<TabelaCampoOutput> tabelaCampoOutputs = new HashSet<>();
		for (final TabelaCampo campo : campos) {
			tabelaCampoOutputs.add(TabelaCampoOutput.from(campo));
		}
		return tabelaCampoOutputs;
	}

	/**
	 * Has no null check, so a table without fields must supply an empty set, not null.
	 */
	public static Set<TabelaCampoOutput> fromSet(final Set<TabelaCampo> campos) {
		final Set<TabelaCampoOutput> tabelaCampoOutputs = new HashSet<>();
		for (final TabelaCampo campo : campos) {
			tabelaCampoOutputs.add(TabelaCampoOutput.from(campo));
		}
		return tabelaCampoOutputs;
	}

}
