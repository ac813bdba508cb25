/*
 * Carries one order field as an id, a single text value and a set of negotiation-type entries,
 * built through the from factory and read back through plain getters.
 */
package br.com.obsano.b2b.domain.portal.pedido.commons;

import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCampoFixoTipoNegociacao;

import java.util.Set;

public class PedidoCampoValor {

    private String id;
    private String valor;
    private Set<RefazerPedidoCampoFixoTipoNegociacao> valores;

    private PedidoCampoValor(String id, String valor, Set<RefazerPedidoCampoFixoTipoNegociacao> valores) {
        this.id = id;
        this.valor = valor;
        this.valores = valores;
    }

    /**
     * Keeps the set reference as passed, so later changes the caller makes to that set show
     * through getValores.
     */
    public static PedidoCampoValor from(String id, String valor, Set<RefazerPedidoCampoFixoTipoNegociacao> valores) {
        return new PedidoCampoValor(id, valor, valores);
    }

    public String getId() {
        return id;
    }

    public String getValor() {
        return valor;
    }

    public Set<RefazerPedidoCampoFixoTipoNegociacao> getValores() {
        return valores;
    }
}
