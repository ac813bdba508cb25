package br.com.obsano.b2b.infrastructure.skw.portal.categoria;

import io.codetec.persistence.CodeRepository;

/**
 * Repository for CategoriaSkwEntity rows keyed by CategoriaSkwID; every query method, including
 * the findByCriteria and findById calls the gateway makes, comes from CodeRepository.
 */
public class CategoriaObsanoRepository extends CodeRepository<CategoriaSkwEntity, CategoriaSkwID> {
}
