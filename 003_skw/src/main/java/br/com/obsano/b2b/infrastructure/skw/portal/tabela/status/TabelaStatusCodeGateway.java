/*
 * Adapts the status repository to the domain TabelaStatusGateway. Domain identifiers are converted
 * to their Skw key form, rows are fetched through the repository, and each row entity is turned
 * back into a TabelaStatus aggregate.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.status;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatus;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatusGateway;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatusID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;

import java.util.ArrayList;
import java.util.List;

public class TabelaStatusCodeGateway implements TabelaStatusGateway {

	private TabelaStatusObsanoRepository statusTabelaJapeRepository;

	public TabelaStatusCodeGateway(TabelaStatusObsanoRepository statusTabelaJapeRepository) {
		this.statusTabelaJapeRepository = statusTabelaJapeRepository;
	}

	@Override
	public List<TabelaStatus> findAllByTabelaID(TabelaID tabelaID) {
		List<TabelaStatus> response = new ArrayList<>();
		TabelaSkwID tabelaSkwID = TabelaSkwID.from(tabelaID);
		StringBuilder criteria = new StringBuilder();
		// Key values are concatenated into the criteria text rather than bound; for table 5 in
		// portal 2 this gives CODCTL = 5 AND CODCGP = 2.
		criteria.append("CODCTL = ").append(tabelaSkwID.getCodTabela());
		criteria.append(" AND CODCGP = ").append(tabelaSkwID.getCodPortal());
		// No ordering is requested, so the list follows whatever order findByCriteria returns.
		List<TabelaStatusSkwEntity> listaStatus = statusTabelaJapeRepository.findByCriteria(criteria.toString());

		for(TabelaStatusSkwEntity status : listaStatus) {
			response.add(status.toAggregate());
		}

		return response;
	}

	@Override
	public TabelaStatus findByID(TabelaStatusID statusID) {
		TabelaStatusSkwID statusRableSkwID = TabelaStatusSkwID.from(statusID);
		TabelaStatusSkwEntity entity = statusTabelaJapeRepository.findById(statusRableSkwID);
		return entity.toAggregate();
	}
}
