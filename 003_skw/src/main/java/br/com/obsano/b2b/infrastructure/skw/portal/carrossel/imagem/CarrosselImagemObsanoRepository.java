/*
 * Repository for carousel image rows, keyed by the three-part image identifier.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem;

import io.codetec.persistence.CodeRepository;

public class CarrosselImagemObsanoRepository extends CodeRepository<CarrosselImagemSkwEntity, CarrosselImagemSkwID> {
}
