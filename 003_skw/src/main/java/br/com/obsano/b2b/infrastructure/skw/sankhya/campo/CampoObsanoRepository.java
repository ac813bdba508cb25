/*
 * Repository for CampoSkwEntity rows keyed by CampoSkwID, with all behaviour inherited.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.campo;

import io.codetec.persistence.CodeRepository;

public class CampoObsanoRepository extends CodeRepository<CampoSkwEntity, CampoSkwID> {

}
