/*
 * Port that returns the client-portfolio configuration for a single portal.
 */
package br.com.obsano.b2b.domain.portal.vendedor.carteiracliente;

import br.com.obsano.b2b.domain.portal.PortalID;

public interface CarteiraClienteGateway {
    ConfiguracaoCarteiraCliente getConfiguracao(PortalID portalID);
}
