/*
 * Adapter that fulfils DatabaseRegistroGateway by keeping the DatabaseRegistroObsanoRepository
 * passed to its constructor; it declares no methods of its own.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.registro;

import br.com.obsano.b2b.domain.portal.database.registro.DatabaseRegistroGateway;

public class DatabaseRegistroObsanoGateway implements DatabaseRegistroGateway {
  private final DatabaseRegistroObsanoRepository databaseRegistroObsanoRepository;

  public DatabaseRegistroObsanoGateway(DatabaseRegistroObsanoRepository databaseRegistroObsanoRepository) {
    this.databaseRegistroObsanoRepository = databaseRegistroObsanoRepository;
  }
}
