/*
 * Binds the domain database gateway contract to this infrastructure layer.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database;

import br.com.obsano.b2b.domain.portal.database.DatabaseGateway;

public class DatabaseObsanoGateway implements DatabaseGateway {
}
