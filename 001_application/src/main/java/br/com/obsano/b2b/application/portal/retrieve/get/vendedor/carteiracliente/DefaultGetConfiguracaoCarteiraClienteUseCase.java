/*
 * Fetches the customer-portfolio configuration for a portal from CarteiraClienteGateway and maps
 * it with ConfiguracaoCarteiraClienteOutput.from. A null from the gateway becomes a
 * DomainException with one Error, so a returned output is never null.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.vendedor.carteiracliente;

import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.vendedor.carteiracliente.CarteiraClienteGateway;
import br.com.obsano.b2b.domain.portal.vendedor.carteiracliente.ConfiguracaoCarteiraCliente;
import br.com.obsano.b2b.domain.validation.Error;

public class DefaultGetConfiguracaoCarteiraClienteUseCase extends GetConfiguracaoCarteiraClienteUseCase {

    private CarteiraClienteGateway gateway;

    public DefaultGetConfiguracaoCarteiraClienteUseCase(
            final CarteiraClienteGateway gateway
    ) {
        this.gateway = gateway;
    }


    @Override
    public ConfiguracaoCarteiraClienteOutput execute(final PortalID portalID) {
        ConfiguracaoCarteiraCliente configuracaoCarteiraCliente = gateway.getConfiguracao(portalID);
        // Missing optional tables inside a found configuration are not errors here; from() maps
        // them to null strings.
        if (configuracaoCarteiraCliente != null) {
            return ConfiguracaoCarteiraClienteOutput.from(configuracaoCarteiraCliente);
        }
        throw DomainException.with(
                new Error("Erro ao obter configuração da carteira de cliente."));
    }
}
