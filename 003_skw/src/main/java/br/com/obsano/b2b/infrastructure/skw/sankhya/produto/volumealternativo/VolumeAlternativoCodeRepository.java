/*
 * Repository for TGFVOA rows keyed by product code and CODVOL; it adds nothing to its base.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo;

import io.codetec.persistence.CodeRepository;

public class VolumeAlternativoCodeRepository extends CodeRepository<VolumeAlternativoSkwEntity, VolumeAlternativoSkwID> {
}
