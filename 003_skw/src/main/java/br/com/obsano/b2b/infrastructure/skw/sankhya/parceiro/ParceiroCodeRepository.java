/*
 * Repository for TGFPAR partner rows keyed by CODPARC, with only inherited CodeRepository
 * operations.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro;

import io.codetec.persistence.CodeRepository;

public class ParceiroCodeRepository extends CodeRepository<ParceiroSkwEntity, ParceiroSkwID> {
}
