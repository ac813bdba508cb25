/*
 * Repository for CarrosselSkwEntity keyed by CarrosselSkwID; all of its behaviour comes from
 * CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel;

import io.codetec.persistence.CodeRepository;

public class CarrosselObsanoRepository extends CodeRepository<CarrosselSkwEntity, CarrosselSkwID> {



}
