/*
 * Pairs an instalment label with a negotiation type; MeioPagamentoOnline keeps a set of these.
 */
package br.com.obsano.b2b.domain.portal.pedido.meiopagamento;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;

public class MeioPagamentoOnlineParcela {

    /**
     * Kept as a String, so any numeric meaning must be parsed by the reader.
     */
    private String parcela;
    private NovoPedidoTipoNegociacao tipoNegociacao;

    private MeioPagamentoOnlineParcela(String parcela, NovoPedidoTipoNegociacao tipoNegociacao) {
        this.parcela = parcela;
        this.tipoNegociacao = tipoNegociacao;
    }

    public static MeioPagamentoOnlineParcela with(String parcela, NovoPedidoTipoNegociacao tipoNegociacao) {
        return new MeioPagamentoOnlineParcela(parcela, tipoNegociacao);
    }

    public String getParcela() {
        return parcela;
    }

    public NovoPedidoTipoNegociacao getTipoNegociacao() {
        return tipoNegociacao;
    }
}
