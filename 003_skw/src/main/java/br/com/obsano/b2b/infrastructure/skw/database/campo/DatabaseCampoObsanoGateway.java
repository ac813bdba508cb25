/*
 * Adapts the domain DatabaseCampoGateway port to persistence by keeping the
 * DatabaseCampoObsanoRepository it receives at construction for ZDBZBC field records.
 */
package br.com.obsano.b2b.infrastructure.skw.database.campo;

import br.com.obsano.b2b.domain.database.campo.DatabaseCampoGateway;

public class DatabaseCampoObsanoGateway implements DatabaseCampoGateway {

    private final DatabaseCampoObsanoRepository databaseCampoObsanoRepository;

    public DatabaseCampoObsanoGateway(final DatabaseCampoObsanoRepository databaseCampoObsanoRepository) {
        this.databaseCampoObsanoRepository = databaseCampoObsanoRepository;
    }
}
