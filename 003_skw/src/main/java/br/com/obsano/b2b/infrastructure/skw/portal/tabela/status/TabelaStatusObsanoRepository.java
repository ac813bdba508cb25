/*
 * Repository for status rows, with one query listing the statuses of a single table in a portal.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.status;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class TabelaStatusObsanoRepository extends CodeRepository<TabelaStatusSkwEntity, TabelaStatusSkwID> {

	public List<TabelaStatusSkwEntity> findAllByTabelaID(TabelaSkwID tabelaSkwID) {
		// The placeholders bind portal first and then table, and rows come back by ascending
		// ORDEM.
		return super.findByCriteriaAndOrderBy("CODCGP = ? AND CODCTL = ?", "ORDEM ASC", tabelaSkwID.getCodPortal(), tabelaSkwID.getCodTabela());
	}

}
