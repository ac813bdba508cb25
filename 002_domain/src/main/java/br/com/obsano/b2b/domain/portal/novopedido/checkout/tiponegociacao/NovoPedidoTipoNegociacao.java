/*
 * Pairs a TabelaRegistro named negociacao with a list of NovoPedidoTipoNegociacaoReferencia
 * entries, each holding a reference constant and its value. It is built through from and read back
 * through getters.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao;

import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.util.List;

public class NovoPedidoTipoNegociacao {

    private TabelaRegistro negociacao;
    /**
     * The list passed to from is kept and returned by reference, so later changes made through
     * either side show up in both.
     */
    private List<NovoPedidoTipoNegociacaoReferencia> camposFixos;

    private NovoPedidoTipoNegociacao(final TabelaRegistro negociacao,
                                     final List<NovoPedidoTipoNegociacaoReferencia> camposFixos) {
        this.negociacao = negociacao;
        this.camposFixos = camposFixos;
    }

    public static NovoPedidoTipoNegociacao from(final TabelaRegistro negociacao,
                                                final List<NovoPedidoTipoNegociacaoReferencia> camposFixos) {
        return new NovoPedidoTipoNegociacao(negociacao, camposFixos);
    }

    public TabelaRegistro getNegociacao() {
        return negociacao;
    }

    public List<NovoPedidoTipoNegociacaoReferencia> getCamposFixos() {
        return camposFixos;
    }
}
