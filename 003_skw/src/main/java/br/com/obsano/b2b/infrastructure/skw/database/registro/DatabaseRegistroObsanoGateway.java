/*
 * Implements the domain registro gateway over the repository passed to its constructor, which it
 * keeps in a final field as its only state.
 */
package br.com.obsano.b2b.infrastructure.skw.database.registro;

import br.com.obsano.b2b.domain.database.registro.DatabaseRegistroGateway;

public class DatabaseRegistroObsanoGateway implements DatabaseRegistroGateway {
    private final DatabaseRegistroObsanoRepository databaseRegistroObsanoRepository;

    public DatabaseRegistroObsanoGateway(final DatabaseRegistroObsanoRepository databaseRegistroObsanoRepository) {
        this.databaseRegistroObsanoRepository = databaseRegistroObsanoRepository;
    }
}
