/*
 * Reads the orderings set up for a table: it converts the domain table id into the persistence id,
 * loads the matching entities through the repository and turns each one into a domain
 * TabelaOrdenacao.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacao;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacaoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;

import io.codetec.persistence.SkwEntitySet;

import java.util.ArrayList;
import java.util.List;

public class TabelaOrdenacaoObsanoGateway implements TabelaOrdenacaoGateway {

	private final TabelaOrdenacaoObsanoRepository tabelaOrdenacaoRepository;

	public TabelaOrdenacaoObsanoGateway(TabelaOrdenacaoObsanoRepository tabelaOrdenacaoRepository) {
		this.tabelaOrdenacaoRepository = tabelaOrdenacaoRepository;
	}

	@Override
	public List<TabelaOrdenacao> findByTabelaId(final TabelaID id) {
		// Maps the domain id to the portal and table codes that the repository filters by.
		final TabelaSkwID tabelaSkwID = TabelaSkwID.from(id);
		final List<TabelaOrdenacaoSkwEntity> ordenacoes = this.tabelaOrdenacaoRepository.findAllByTabelaID(tabelaSkwID);
		final SkwEntitySet<TabelaOrdenacaoSkwEntity, TabelaOrdenacao> ordenacoesSet = SkwEntitySet.from(ordenacoes);
		// Copies the converted aggregates into a new ArrayList, so the method returns a List
		// whatever collection toAggregate produces.
		return new ArrayList<>(ordenacoesSet.toAggregate());
	}

}
