/*
 * Fetches a portal's service-order configuration through OrdemServicoGateway and maps it with
 * ConfiguracaoOrdemServicoOutput.from. A null result from the gateway becomes a DomainException
 * holding one Error, so callers never receive a null output.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.ordemservico;

import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.parceiro.ordemservico.ConfiguracaoOrdemServico;
import br.com.obsano.b2b.domain.portal.parceiro.ordemservico.OrdemServicoGateway;
import br.com.obsano.b2b.domain.validation.Error;

public class DefaultGetConfiguracaoOrdemServicoUseCase extends GetConfiguracaoOrdemServicoUseCase {

    private final OrdemServicoGateway gateway;

    public DefaultGetConfiguracaoOrdemServicoUseCase(final OrdemServicoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ConfiguracaoOrdemServicoOutput execute(final PortalID portalID) {
        ConfiguracaoOrdemServico configuracaoOrdemServico = gateway.getConfiguracao(portalID);
        // Only a null configuration counts as failure here; a configuration with a null table ID
        // still goes to from() and fails there.
        if (configuracaoOrdemServico != null) {
            return ConfiguracaoOrdemServicoOutput.from(configuracaoOrdemServico);
        }
        throw DomainException.with(
                new Error("Erro ao obter configuração de 'Ordem de serviço'."));
    }
}
