/*
 * Repository for contact entities keyed by ContatoSkwID, adding nothing to CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato;

import io.codetec.persistence.CodeRepository;

public class ContatoCodeRepository extends CodeRepository<ContatoSkwEntity, ContatoSkwID> {
}
