/*
 * Repository for "how to use the portal" entries, keyed by their three-part composite id.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal;

import io.codetec.persistence.CodeRepository;

public class VitrineComoUtilizarPortalObsanoRepository
        extends CodeRepository<VitrineComoUtilizarPortalSkwEntity, VitrineComoUtilizarPortalSkwID> {
}
