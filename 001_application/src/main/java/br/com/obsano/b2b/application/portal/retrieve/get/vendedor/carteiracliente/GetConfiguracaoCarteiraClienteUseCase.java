/*
 * Contract for the use case that turns a PortalID into a ConfiguracaoCarteiraClienteOutput.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.vendedor.carteiracliente;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetConfiguracaoCarteiraClienteUseCase
        extends UseCase<PortalID, ConfiguracaoCarteiraClienteOutput> {
}
