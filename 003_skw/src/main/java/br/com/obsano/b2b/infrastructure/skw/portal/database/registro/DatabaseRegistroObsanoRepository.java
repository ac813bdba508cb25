/*
 * Repository for DatabaseRegistroSkwEntity rows keyed by DatabaseRegistroSkwID, with all behaviour
 * inherited from CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.registro;

import io.codetec.persistence.CodeRepository;

public class DatabaseRegistroObsanoRepository extends CodeRepository<DatabaseRegistroSkwEntity, DatabaseRegistroSkwID> {
}
