/*
 * Repository for DatabaseInstanciaSkwEntity rows keyed by DatabaseInstanciaSkwID, with all
 * behaviour inherited from CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.database.instancia;

import io.codetec.persistence.CodeRepository;

public class DatabaseInstanciaObsanoRepository extends CodeRepository<DatabaseInstanciaSkwEntity, DatabaseInstanciaSkwID> {
}
