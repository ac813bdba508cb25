/*
 * Adapts the DatabaseChaveGateway domain port to persistence, keeping the
 * DatabaseChaveObsanoRepository it is given at construction for its database access.
 */
package br.com.obsano.b2b.infrastructure.skw.database.chave;

import br.com.obsano.b2b.domain.database.chave.DatabaseChaveGateway;

public class DatabaseChaveObsanoGateway implements DatabaseChaveGateway {

    private final DatabaseChaveObsanoRepository databaseChaveObsanoRepository;

    public DatabaseChaveObsanoGateway(final DatabaseChaveObsanoRepository databaseChaveObsanoRepository) {
        this.databaseChaveObsanoRepository = databaseChaveObsanoRepository;
    }
}
