/*
 * Response shape for payment conditions: a table ID, the standard negotiation types, and the
 * online payment methods. The from factory copies the table ID and converts both domain lists
 * through the list helpers of the element output classes. The private constructor makes from the
 * only way to build an instance.
 */
package br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list;

import br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get.NovoPedidoTipoNegociacaoOutput;
import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.CondicoesPagamento;

import java.util.List;

public class CondicoesPagamentoOutput {
    private String tabelaID;
    private List<NovoPedidoTipoNegociacaoOutput> padrao;
    private List<MeioPagamentoOnlineOutput> pagamentoOnline;

    private CondicoesPagamentoOutput(
            String tabelaID,
            List<NovoPedidoTipoNegociacaoOutput> padrao,
            List<MeioPagamentoOnlineOutput> pagamentoOnline
    ) {
        this.tabelaID = tabelaID;
        this.padrao = padrao;
        this.pagamentoOnline = pagamentoOnline;
    }

    /**
     * A null condicoesPagamento throws NullPointerException on the first getter call. A null
     * online-payment list becomes an empty list, because MeioPagamentoOnlineOutput.fromList
     * returns a new empty ArrayList in that case.
     */
    public static CondicoesPagamentoOutput from(final CondicoesPagamento condicoesPagamento) {
        return new CondicoesPagamentoOutput(
                condicoesPagamento.getTabelaID(),
                NovoPedidoTipoNegociacaoOutput.fromList(condicoesPagamento.getPadrao()),
                MeioPagamentoOnlineOutput.fromList(condicoesPagamento.getPagamentoOnline())
        );
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public List<NovoPedidoTipoNegociacaoOutput> getPadrao() {
        return padrao;
    }

    public List<MeioPagamentoOnlineOutput> getPagamentoOnline() {
        return pagamentoOnline;
    }
}
