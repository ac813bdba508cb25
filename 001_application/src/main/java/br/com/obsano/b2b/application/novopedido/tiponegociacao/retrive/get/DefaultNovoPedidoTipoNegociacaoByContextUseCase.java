/*
 * Fetches the negotiation types for an order context and returns them as output. execute passes
 * the order context and table context from the command to the gateway, then converts the returned
 * table data with TabelaDadosTipoNegociacaoOutput.from.
 */
package br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

public class DefaultNovoPedidoTipoNegociacaoByContextUseCase extends GetNovoPedidoTipoNegociacaoByContextUseCase {

    private final NovoPedidoGateway gateway;

    public DefaultNovoPedidoTipoNegociacaoByContextUseCase(NovoPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public TabelaDadosTipoNegociacaoOutput execute(GetNovoPedidoTipoNegociacaoCommand command) {

        // Both contexts go to the gateway together, and whatever table data it returns is handed
        // to the output conversion as is.
        final TabelaDados<NovoPedidoTipoNegociacao> dados = gateway.getTiposNegociacao(command.getContexto(), command.getTabelaContexto());

        return TabelaDadosTipoNegociacaoOutput.from(dados);
    }
}
