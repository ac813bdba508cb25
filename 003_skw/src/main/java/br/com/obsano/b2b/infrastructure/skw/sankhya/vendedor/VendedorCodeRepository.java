/*
 * Repository of VendedorSkwEntity keyed by VendedorSkwID; all of its behaviour comes from
 * CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor;

import io.codetec.persistence.CodeRepository;

public class VendedorCodeRepository extends CodeRepository<VendedorSkwEntity, VendedorSkwID> {

}
