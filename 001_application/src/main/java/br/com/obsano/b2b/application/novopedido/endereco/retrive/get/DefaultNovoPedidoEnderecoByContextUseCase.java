/*
 * Loads address data for a new order. execute hands the command's order context and table context
 * to NovoPedidoGateway.getEnderecos, then converts the returned TabelaDadosEndereco into a
 * TabelaDadosEnderecoOutput.
 */
package br.com.obsano.b2b.application.novopedido.endereco.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.TabelaDadosEndereco;

public class DefaultNovoPedidoEnderecoByContextUseCase extends GetNovoPedidoEnderecoByContextUseCase {

    private final NovoPedidoGateway gateway;

    /**
     * The gateway, injected through the constructor, is the only data source this use case reads.
     */
    public DefaultNovoPedidoEnderecoByContextUseCase(NovoPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public TabelaDadosEnderecoOutput execute(GetNovoPedidoEnderecoCommand command) {
        final TabelaDadosEndereco dados = this.gateway.getEnderecos(command.getContexto(), command.getTabelaContexto());
        return TabelaDadosEnderecoOutput.from(dados);
    }
}
