/*
 * Input for the payment-condition lookup, extending the shared new-order context command with a
 * table context. The private constructor hands the order context to the superclass and keeps the
 * table context. The static from factory is the only way to build one.
 */
package br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list;

import br.com.obsano.b2b.application.novopedido.commons.NovoPedidoContextoCommand;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;

public class GetCondicoesPagamentoCommand extends NovoPedidoContextoCommand {
    private TabelaContexto tabelaContexto;

    private GetCondicoesPagamentoCommand(
            NovoPedidoContexto novoPedidoContexto,
            TabelaContexto tabelaContexto
    ) {
        super(novoPedidoContexto);
        this.tabelaContexto = tabelaContexto;
    }

    public static GetCondicoesPagamentoCommand from(
            final NovoPedidoContexto novoPedidoContexto,
            final TabelaContexto tabelaContexto
    ) {
        return new GetCondicoesPagamentoCommand(
                novoPedidoContexto,
                tabelaContexto
        );
    }

    /**
     * Read by the default lookup use case and passed unchanged to the payment gateway.
     */
    public TabelaContexto getTabelaContexto() {
        return tabelaContexto;
    }
}
