/*
 * CodeRepository for DatabaseInstanciaSkwEntity keyed by DatabaseInstanciaSkwID; it adds no
 * members.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.instancia;

import io.codetec.persistence.CodeRepository;

public class DatabaseInstanciaObsanoRepository extends CodeRepository<DatabaseInstanciaSkwEntity, DatabaseInstanciaSkwID> { }
