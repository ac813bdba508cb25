/*
 * Loads every ZDBVAR row that belongs to one portal table by passing a parameterised where clause
 * to the inherited findByCriteria.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class TabelaVariavelObsanoRepository extends CodeRepository<TabelaVariavelSkwEntity, TabelaVariavelSkwID> {

	public List<TabelaVariavelSkwEntity> findAllByTabelaID(TabelaSkwID tabelaSkwID) {

		String whereClause = "CODCGP = ? AND CODCTL = ?";

		// The array order must match the placeholders: the portal code binds to CODCGP and the
		// table code to CODCTL.
		return super.findByCriteria(whereClause, new Object[] { tabelaSkwID.getCodPortal(), tabelaSkwID.getCodTabela() });
	}
}
