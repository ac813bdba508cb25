/*
 * Repository for InstanciaSkwEntity rows keyed by InstanciaSkwID, behaviour fully inherited.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.instancia;

import io.codetec.persistence.CodeRepository;

public class InstanciaCodeRepository extends CodeRepository<InstanciaSkwEntity, InstanciaSkwID> {
    
}
