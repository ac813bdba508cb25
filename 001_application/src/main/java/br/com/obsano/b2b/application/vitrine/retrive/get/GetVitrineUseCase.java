/*
 * Use case contract that maps a PortalID to a VitrineOutput.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetVitrineUseCase extends UseCase<PortalID, VitrineOutput> {
}
