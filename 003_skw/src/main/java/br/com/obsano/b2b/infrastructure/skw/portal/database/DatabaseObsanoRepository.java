/*
 * Repository for database rows, keyed by portal and database codes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database;

import io.codetec.persistence.CodeRepository;

public class DatabaseObsanoRepository extends CodeRepository<DatabaseSkwEntity, DatabaseSkwID> {
}
