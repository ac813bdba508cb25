/*
 * Implements the domain field gateway on top of DatabaseCampoObsanoRepository. The repository is
 * handed in at construction and kept for the object's lifetime.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.campo;

import br.com.obsano.b2b.domain.portal.database.campo.DatabaseCampoGateway;

public class DatabaseCampoObsanoGateway implements DatabaseCampoGateway {
    private final DatabaseCampoObsanoRepository databaseCampoObsanoRepository;

    public DatabaseCampoObsanoGateway(DatabaseCampoObsanoRepository databaseCampoObsanoRepository) {
        this.databaseCampoObsanoRepository = databaseCampoObsanoRepository;
    }
}
