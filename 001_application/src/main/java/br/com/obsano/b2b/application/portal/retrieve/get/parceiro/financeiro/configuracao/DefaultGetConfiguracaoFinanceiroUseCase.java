/*
 * Loads a portal's financial configuration through FinanceiroGateway and converts it with
 * ConfiguracaoFinanceiroOutput.from. A null result becomes a DomainException instead of a null
 * output.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.configuracao;

import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.parceiro.financeiro.FinanceiroGateway;
import br.com.obsano.b2b.domain.portal.parceiro.financeiro.configuracao.ConfiguracaoFinanceiro;
import br.com.obsano.b2b.domain.validation.Error;

public class DefaultGetConfiguracaoFinanceiroUseCase extends GetConfiguracaoFinanceiroUseCase {

    private final FinanceiroGateway gateway;

    public DefaultGetConfiguracaoFinanceiroUseCase(final FinanceiroGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ConfiguracaoFinanceiroOutput execute(final PortalID portalID) {
        final ConfiguracaoFinanceiro configuracaoFinanceiro = this.gateway.getConfiguracao(portalID);
        // A null from the gateway is treated as a failure, so callers never receive a null output.
        if (configuracaoFinanceiro != null) {
            return ConfiguracaoFinanceiroOutput.from(configuracaoFinanceiro);
        }
        throw DomainException.with(new Error("Erro ao obter configuração do financeiro."));
    }
}
