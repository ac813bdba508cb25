/*
 * Pairs an id and its String value with the set of RefazerPedidoCampoFixoTipoNegociacao entries
 * that go with it. RefazerPedidoCarrinhoCheckout holds one of these as its tipoNegociacao.
 */
package br.com.obsano.b2b.domain.portal.novopedido.refazer;

import java.util.Set;

public class RefazerPedidoCampoValor {

    private String id;
    private String valor;
    /**
     * The set is stored as passed, not copied, so caller changes show through getValores; a null
     * set stays null.
     */
    private Set<RefazerPedidoCampoFixoTipoNegociacao> valores;

    private RefazerPedidoCampoValor(final String id, final String valor, final Set<RefazerPedidoCampoFixoTipoNegociacao> valores) {

        this.id = id;
        this.valor = valor;
        this.valores = valores;
    }

    public static RefazerPedidoCampoValor from(final String id, final String valor, final Set<RefazerPedidoCampoFixoTipoNegociacao> valores) {

        return new RefazerPedidoCampoValor(id, valor, valores);
    }

    public String getId() {

        return this.id;
    }

    public String getValor() {

        return this.valor;
    }

    public Set<RefazerPedidoCampoFixoTipoNegociacao> getValores() {

        return this.valores;
    }
}
