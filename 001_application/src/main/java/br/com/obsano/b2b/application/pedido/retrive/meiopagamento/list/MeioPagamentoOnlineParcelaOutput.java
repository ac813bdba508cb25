/*
 * Output view of one installment option: the installment label and its negotiation type, converted
 * with NovoPedidoTipoNegociacaoOutput.from. fromSet turns the domain's set of installments into
 * the list held by the online payment method output.
 */
package br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list;

import br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get.NovoPedidoTipoNegociacaoOutput;
import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.MeioPagamentoOnlineParcela;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MeioPagamentoOnlineParcelaOutput {
    private String parcela;
    private NovoPedidoTipoNegociacaoOutput tipoNegociacao;

    private MeioPagamentoOnlineParcelaOutput(
            String parcela,
            NovoPedidoTipoNegociacaoOutput tipoNegociacao
    ) {
        this.parcela = parcela;
        this.tipoNegociacao = tipoNegociacao;
    }

    public static MeioPagamentoOnlineParcelaOutput from(final MeioPagamentoOnlineParcela parcela) {
        return new MeioPagamentoOnlineParcelaOutput(
                parcela.getParcela(),
                NovoPedidoTipoNegociacaoOutput.from(parcela.getTipoNegociacao())
        );
    }

    /**
     * Returns a new ArrayList, empty when the set is null. The order follows the set's iteration
     * order, which a Set does not guarantee in general, so callers should not rely on the order of
     * installments.
     */
    public static List<MeioPagamentoOnlineParcelaOutput> fromSet(Set<MeioPagamentoOnlineParcela> parcelas) {
        List<MeioPagamentoOnlineParcelaOutput> pagamentoOnlineParcelaOutputs = new ArrayList<>();

        if (parcelas == null) {
            return pagamentoOnlineParcelaOutputs;
        }

        parcelas.forEach(parcela -> pagamentoOnlineParcelaOutputs.add(from(parcela)));

        return pagamentoOnlineParcelaOutputs;
    }

    public String getParcela() {
        return parcela;
    }

    public NovoPedidoTipoNegociacaoOutput getTipoNegociacao() {
        return tipoNegociacao;
    }
}
