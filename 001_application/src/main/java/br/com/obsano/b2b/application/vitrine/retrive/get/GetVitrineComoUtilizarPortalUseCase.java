/*
 * Use case contract that maps a PortalID to a GetComoUtilizarPortalOutput.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetVitrineComoUtilizarPortalUseCase extends UseCase<PortalID, GetComoUtilizarPortalOutput> {
}
