/*
 * Holds the status part of a TabelaStatusID as id together with a name.
 */
package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatusID;

public class TabelaIndiceOutput {

	private String id;
	private String nome;

	private TabelaIndiceOutput(final TabelaStatusID id, final String nome) {
		this.id = id.getStatusID();
		this.nome = nome;
	}

}
