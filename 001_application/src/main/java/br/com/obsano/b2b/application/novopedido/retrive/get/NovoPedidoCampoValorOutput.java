/*
 * Negotiation-type part of a redo-order checkout, taken from the checkout's tipoNegociacao field.
 * NovoPedidoCarrinhoCheckoutOutput builds it from the whole checkout.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCampoFixoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoCheckout;

import java.util.Set;

public class NovoPedidoCampoValorOutput {

    private String id;

    /**
     * Holds whatever the constructor receives as label. The from factory fills it with the field's
     * getValor result, not a description getter.
     */
    private String descricao;

    Set<RefazerPedidoCampoFixoTipoNegociacao> valores;

    private NovoPedidoCampoValorOutput(String id, String label, Set<RefazerPedidoCampoFixoTipoNegociacao> valores) {
        this.id = id;
        this.descricao = label;
        this.valores = valores;
    }

    public static NovoPedidoCampoValorOutput from(RefazerPedidoCarrinhoCheckout checkout) {
        RefazerPedidoCampoValor campoValor = checkout.getTipoNegociacao();
        // valores is read through a second getTipoNegociacao call and passed on as domain objects
        // without conversion.
        return new NovoPedidoCampoValorOutput(campoValor.getId(), campoValor.getValor(), checkout.getTipoNegociacao().getValores());
    }

    public String getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public Set<RefazerPedidoCampoFixoTipoNegociacao> getValores() {
        return valores;
    }
}
