/*
 * Queries stored orderings, filtered by the portal and table codes of a table id.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class TabelaOrdenacaoObsanoRepository extends CodeRepository<TabelaOrdenacaoSkwEntity, TabelaOrdenacaoSkwID> {

	public List<TabelaOrdenacaoSkwEntity> findAllByTabelaID(final TabelaSkwID tabelaSkwID) {
		// The two placeholders are bound in array order: the portal code to CODCGP, then the table
		// code to CODCTL.
		return super.findByCriteria("CODCGP = ? AND CODCTL = ?  ", new Object[] {tabelaSkwID.getCodPortal(), tabelaSkwID.getCodTabela()});
	}

}
