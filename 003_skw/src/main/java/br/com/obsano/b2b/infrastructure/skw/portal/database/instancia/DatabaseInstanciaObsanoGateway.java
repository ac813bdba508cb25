/*
 * Implements the domain DatabaseInstanciaGateway over a DatabaseInstanciaObsanoRepository, which
 * it receives at construction and keeps in a final field. It declares no methods of its own.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.instancia;

import br.com.obsano.b2b.domain.portal.database.instancia.DatabaseInstanciaGateway;

public class DatabaseInstanciaObsanoGateway implements DatabaseInstanciaGateway {

    private final DatabaseInstanciaObsanoRepository databaseInstanciaObsanoRepository;

    public DatabaseInstanciaObsanoGateway(final DatabaseInstanciaObsanoRepository databaseInstanciaObsanoRepository) {
        this.databaseInstanciaObsanoRepository = databaseInstanciaObsanoRepository;
    }
}
