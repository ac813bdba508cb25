/*
 * Declares the use-case contract that maps a PortalID to a PortalOutput.
 */
package br.com.obsano.b2b.application.portal.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetPortalByIdUseCase extends UseCase<PortalID, PortalOutput> {}
