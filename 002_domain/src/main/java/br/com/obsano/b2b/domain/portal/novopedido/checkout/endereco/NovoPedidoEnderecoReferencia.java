/*
 * Pairs a fixed address field reference type with its value, as one entry of the list that
 * NovoPedidoEndereco carries. The value is an untyped Object, so readers must cast it to use it.
 * The private constructor leaves from as the only way to build one, and neither argument is
 * checked for null.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.types.NovoPedidoEnderecoCampoFixoReferenciaType;

public class NovoPedidoEnderecoReferencia {

    private NovoPedidoEnderecoCampoFixoReferenciaType referencia;

    private Object valor;

    private NovoPedidoEnderecoReferencia(final NovoPedidoEnderecoCampoFixoReferenciaType referencia,
                                         final Object valor) {
        this.referencia = referencia;
        this.valor = valor;
    }

    public static NovoPedidoEnderecoReferencia from(final NovoPedidoEnderecoCampoFixoReferenciaType referencia,
                                                    final Object valor) {
        return new NovoPedidoEnderecoReferencia(referencia, valor);
    }

    public NovoPedidoEnderecoCampoFixoReferenciaType getReferencia() {
        return this.referencia;
    }

    public Object getValor() {
        return this.valor;
    }

}
