package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.indice.Indice;

import lombok.Getter;
import lombok.Setter;

import java.util.List;
import java.util.Set;

/**
 * Assembled view of a table configuration. It is built only through from, which receives actions
 * and reports already filtered and sorted by DefaultTabelaByIdUseCase. from then converts the
 * fields, statuses, arguments and orderings with their own output types. Only id can be changed
 * after construction.
 */
@Getter
public class TabelaOutput {

	@Setter
	private String id;
	private String titulo;
	private String instancia;
	private String buttonText;
	private boolean permiteSelecaoMultipla;
	private String formularioFiltroID;
	private Set<TabelaCampoOutput> campos;
	private Set<TabelaStatusOutput> status;
	private List<TabelaAcaoOutput> acoes;
	/**
	 * from always passes null here, so this field is never filled by the shown factory.
	 */
	private Set<Indice> indices;
	private Set<TabelaArgumentoOutput> argumentos;
	/**
	 * Built after the default ordering has been removed from the table.
	 */
	private Set<TabelaOrdenacaoOutput> ordenacoes;
	private List<TabelaRelatorioOutput> relatorios;
	private String formularioNovoRegistroID;
	/**
	 * Comes from the table's isSalvarHistorico flag.
	 */
	private boolean historicoPesquisa;

	private TabelaOutput(
			final String id,
			final String titulo,
			final String instancia,
			final String formularioFiltroID,
			final String formularioNovoRegistroID,
			final boolean permiteSelecaoMultipla,
			final Set<TabelaCampoOutput> campos,
			final Set<TabelaStatusOutput> status,
			final Set<Indice> indices,
			final List<TabelaAcaoOutput> acoes,
			final Set<TabelaArgumentoOutput> argumentos,
			final Set<TabelaOrdenacaoOutput> ordenacoes,
			final List<TabelaRelatorioOutput> relatorioOutputs,
			final boolean historicoPesquisa,
			final String buttonText) {
		this.id = id;
		this.titulo = titulo;
		this.instancia = instancia;
		this.formularioFiltroID = formularioFiltroID;
		this.formularioNovoRegistroID = formularioNovoRegistroID;
		this.campos = campos;
		this.status = status;
		this.indices = indices;
		this.acoes = acoes;
		this.argumentos = argumentos;
		this.ordenacoes = ordenacoes;
		this.permiteSelecaoMultipla = permiteSelecaoMultipla;
		this.relatorios = relatorioOutputs;
		this.historicoPesquisa = historicoPesquisa;
		this.buttonText = buttonText;
	}

	public static TabelaOutput from(final Tabela tabela,
	                                final List<TabelaAcaoOutput> acoes,
	                                final List<TabelaRelatorioOutput> relatorioOutputs) {
		// The arguments are positional and many are Strings, so the order must match the
		// constructor. Here the table's nome becomes titulo and getDescrNovoRegistro becomes
		// buttonText.
		return new TabelaOutput(
				tabela.getId().getId(),
				tabela.getNome(),
				tabela.getInstancia(),
				tabela.getFormularioFiltroID(),
				tabela.getFormularioNovoRegistroID(),
				tabela.isPermiteSelecaoMultipla(),
				TabelaCampoOutput.fromSet(tabela.getCampos()),
				TabelaStatusOutput.fromSet(tabela.getStatus()),
				null,
				acoes,
				TabelaArgumentoOutput.fromSet(tabela.getArgumentos()),
				TabelaOrdenacaoOutput.fromSet(tabela.getOrdenacoes()),
				relatorioOutputs,
				tabela.isSalvarHistorico(),
				tabela.getDescrNovoRegistro()
		);
	}

}
