/*
 * Couples one NovoPedidoTipoNegociacaoCampoFixoReferenciaType constant with a value of any type,
 * forming a single entry in NovoPedidoTipoNegociacao's camposFixos list.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.types.NovoPedidoTipoNegociacaoCampoFixoReferenciaType;

public class NovoPedidoTipoNegociacaoReferencia {

    private NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia;
    /**
     * Typed as Object, so getValor returns whatever was stored and the reader must cast it.
     * Nothing here ties the value's type to the referencia constant.
     */
    private Object valor;

    private NovoPedidoTipoNegociacaoReferencia(final NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia,
                                               final Object valor) {
        this.referencia = referencia;
        this.valor = valor;
    }

    public static NovoPedidoTipoNegociacaoReferencia from(final NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia,
                                                          final Object valor) {
        return new NovoPedidoTipoNegociacaoReferencia(referencia, valor);
    }

    public NovoPedidoTipoNegociacaoCampoFixoReferenciaType getReferencia() {
        return referencia;
    }

    public Object getValor() {
        return valor;
    }
}
