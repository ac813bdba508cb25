/*
 * Bundles the payment options for one table id: a list of standard negotiation types and a list of
 * online payment methods. MeioPagamentoGateway.getCondicoesPagamento returns it, and callers read
 * it through the getters.
 */
package br.com.obsano.b2b.domain.portal.pedido.meiopagamento;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;

import java.util.List;

public class CondicoesPagamento {

    private String tabelaID;
    private List<NovoPedidoTipoNegociacao> padrao;
    private List<MeioPagamentoOnline> pagamentoOnline;

    private CondicoesPagamento(String tabelaID, List<NovoPedidoTipoNegociacao> padrao, List<MeioPagamentoOnline> pagamentoOnline) {
        this.tabelaID = tabelaID;
        this.padrao = padrao;
        this.pagamentoOnline = pagamentoOnline;
    }

    /**
     * The dadosPadrao parameter becomes the padrao field; the lists keep their order because
     * nothing copies or sorts them.
     */
    public static CondicoesPagamento with(String tabelaID, List<NovoPedidoTipoNegociacao> dadosPadrao, List<MeioPagamentoOnline> pagamentoOnline) {
        return new CondicoesPagamento(tabelaID, dadosPadrao, pagamentoOnline);
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public List<NovoPedidoTipoNegociacao> getPadrao() {
        return padrao;
    }

    public List<MeioPagamentoOnline> getPagamentoOnline() {
        return pagamentoOnline;
    }
}
