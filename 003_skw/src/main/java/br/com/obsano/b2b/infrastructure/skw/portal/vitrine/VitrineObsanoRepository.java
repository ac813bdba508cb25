/*
 * Repository for storefront rows, keyed by VitrineSkwID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine;

import io.codetec.persistence.CodeRepository;

public class VitrineObsanoRepository extends CodeRepository<VitrineSkwEntity, VitrineSkwID> {
}
