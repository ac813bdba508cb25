/*
 * Resolves the payment conditions for an order context. The context's NovoPedidoID loads the
 * new-order configuration. That configuration, the context itself and the table context then go to
 * the payment gateway, and the result is mapped to CondicoesPagamentoOutput.
 */
package br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.CondicoesPagamento;
import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.MeioPagamentoGateway;

public class DefaultCondicoesPagamentoByContextUseCase extends GetCondicoesPagamentoByContextUseCase {

    private final NovoPedidoGateway novoPedidoGateway;
    private final MeioPagamentoGateway meioPagamentoGateway;


    public DefaultCondicoesPagamentoByContextUseCase(NovoPedidoGateway gateway, MeioPagamentoGateway meioPagamentoGateway) {
        this.novoPedidoGateway = gateway;
        this.meioPagamentoGateway = meioPagamentoGateway;
    }

    @Override
    public CondicoesPagamentoOutput execute(GetCondicoesPagamentoCommand command) {
        NovoPedidoID novoPedidoID = command.getContexto().getId();

        // Loaded before the gateway call because getCondicoesPagamento takes it as its first
        // argument. The same context whose ID found it is passed alongside it.
        NovoPedido configuracao = novoPedidoGateway.findByID(novoPedidoID);

        CondicoesPagamento condicoesPagamento = meioPagamentoGateway.getCondicoesPagamento(
                configuracao,
                command.getContexto(),
                command.getTabelaContexto()
        );

        return CondicoesPagamentoOutput.from(condicoesPagamento);
    }
}
