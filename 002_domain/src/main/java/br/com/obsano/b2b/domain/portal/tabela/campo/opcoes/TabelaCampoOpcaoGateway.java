/*
 * Port for loading every option that belongs to one table field, looked up by that field's
 * TabelaCampoID.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo.opcoes;

import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoID;

import java.util.List;

public interface TabelaCampoOpcaoGateway {

    List<TabelaCampoOpcao> findByCampoId(final TabelaCampoID campoID);
}
