/*
 * Declares the use-case contract mapping a PortalID to the portal's appearance output.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.aparencia;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetPortalAparenciaByIdUseCase extends UseCase<PortalID, PortalAparenciaOutput> {}
