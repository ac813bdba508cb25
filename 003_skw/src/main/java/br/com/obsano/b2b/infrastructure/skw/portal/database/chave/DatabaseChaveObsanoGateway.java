/*
 * Holds a DatabaseChaveObsanoRepository, passed in through the constructor, as the infrastructure
 * side of DatabaseChaveGateway, and declares no methods of its own.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.chave;

import br.com.obsano.b2b.domain.portal.database.chave.DatabaseChaveGateway;

public class DatabaseChaveObsanoGateway implements DatabaseChaveGateway {

    private final DatabaseChaveObsanoRepository databaseChaveObsanoRepository;

    public DatabaseChaveObsanoGateway(DatabaseChaveObsanoRepository databaseChaveObsanoRepository) {
        this.databaseChaveObsanoRepository = databaseChaveObsanoRepository;
    }

}
