/*
 * Repository for showcase footer link entities, keyed by the three-part `VitrineLinkRodapeSkwID`.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape;

import io.codetec.persistence.CodeRepository;

public class VitrineLinkRodapeObsanoRepository extends CodeRepository<VitrineLinkRodapeSkwEntity, VitrineLinkRodapeSkwID> {
}
