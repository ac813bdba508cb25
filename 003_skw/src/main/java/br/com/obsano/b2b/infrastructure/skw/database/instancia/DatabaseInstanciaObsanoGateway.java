/*
 * Implements the domain DatabaseInstanciaGateway for this persistence layer, keeping the
 * DatabaseInstanciaObsanoRepository passed to its constructor as its only state.
 */
package br.com.obsano.b2b.infrastructure.skw.database.instancia;

import br.com.obsano.b2b.domain.database.instancia.DatabaseInstanciaGateway;

public class DatabaseInstanciaObsanoGateway implements DatabaseInstanciaGateway {

	private final DatabaseInstanciaObsanoRepository databaseInstanciaObsanoRepository;

	public DatabaseInstanciaObsanoGateway(DatabaseInstanciaObsanoRepository databaseInstanciaObsanoRepository) {
		this.databaseInstanciaObsanoRepository = databaseInstanciaObsanoRepository;
	}
}
