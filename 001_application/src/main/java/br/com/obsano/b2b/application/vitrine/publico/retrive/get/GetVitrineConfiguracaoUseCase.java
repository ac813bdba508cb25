/*
 * Declares the vitrine configuration contract as a PortalID in and a VitrineConfiguracaoOutput
 * out.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetVitrineConfiguracaoUseCase extends UseCase<PortalID, VitrineConfiguracaoOutput> {

}
