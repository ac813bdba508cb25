/*
 * Generic repository for database definition entities keyed by DatabaseSkwID.
 */
package br.com.obsano.b2b.infrastructure.skw.database;

import io.codetec.persistence.CodeRepository;

public class DatabaseObsanoRepository extends CodeRepository<DatabaseSkwEntity, DatabaseSkwID> {
}
