/*
 * Loads the redo-order configuration for the user named in the command and maps it to its output
 * form. A missing configuration does not give a null or empty result; it is raised as a
 * DomainException carrying a single error message.
 */
package br.com.obsano.b2b.application.pedido.retrive.refazer.config;

import br.com.obsano.b2b.application.novopedido.refazer.retrive.config.ConfiguracaoNovoPedidoRefazerOutput;
import br.com.obsano.b2b.application.novopedido.retrive.get.GetListaNovoPedidoCommand;
import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.portal.novopedido.configuracao.ConfiguracaoNovoPedido;
import br.com.obsano.b2b.domain.portal.pedido.refazer.RefazerPedidoGateway;
import br.com.obsano.b2b.domain.validation.Error;

public class DefaultGetConfiguracaoRefazerPedidoUseCase extends GetConfiguracaoRefazerPedidoUseCase {

    private RefazerPedidoGateway gateway;

    public DefaultGetConfiguracaoRefazerPedidoUseCase(final RefazerPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ConfiguracaoNovoPedidoRefazerOutput execute(GetListaNovoPedidoCommand command) {
        // The lookup is keyed only by the command's user ID, so two users can get different
        // configurations.
        ConfiguracaoNovoPedido configuracaoNovoPedido = this.gateway.getConfiguracao(command.getUsuarioID());
        if(configuracaoNovoPedido != null) {
            return ConfiguracaoNovoPedidoRefazerOutput.from(configuracaoNovoPedido);
        } else {
            // Fails loudly instead of returning null, so callers never need a null check on the
            // result.
            throw DomainException.with(new Error("Erro ao obter configuração de refazer novo pedido"));
        }
    }
}
