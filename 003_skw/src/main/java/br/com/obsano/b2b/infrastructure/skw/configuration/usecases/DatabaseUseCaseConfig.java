/*
 * Builds one DatabaseObsanoGateway when the class initializes and keeps it in a private static
 * field.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.domain.portal.database.DatabaseGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.database.DatabaseObsanoGateway;

public class DatabaseUseCaseConfig {
    private static final DatabaseGateway GATEWAY = new DatabaseObsanoGateway();
}
