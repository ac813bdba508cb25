/*
 * Result object for loading a cart, built only through the static factory with. It holds an id, a
 * BigDecimal amount, two form outputs and a list of item outputs.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

import java.math.BigDecimal;
import java.util.List;

public class LoadCarrinhoOutput {

    /**
     * The fields are package-private and not final, so classes in this package can reassign them
     * after construction. The getters return the stored references exactly as passed to with.
     */
    String id;
    BigDecimal novoPedido;
    LoadCarrinhoFormularioOutput prePedido;
    LoadCarrinhoFormularioOutput checkout;
    List<ItemCarrinhoOutput> itens;

    private LoadCarrinhoOutput(String id, BigDecimal novoPedido, LoadCarrinhoFormularioOutput prePedido, LoadCarrinhoFormularioOutput checkout, List<ItemCarrinhoOutput> itens) {
        this.id = id;
        this.novoPedido = novoPedido;
        this.prePedido = prePedido;
        this.checkout = checkout;
        this.itens = itens;
    }

    public static LoadCarrinhoOutput with(String id, BigDecimal novoPedido, LoadCarrinhoFormularioOutput prePedido, LoadCarrinhoFormularioOutput checkout, List<ItemCarrinhoOutput> itens) {
        return new LoadCarrinhoOutput(id, novoPedido, prePedido, checkout, itens);
    }

    public String getId() {
        return id;
    }

    public BigDecimal getNovoPedido() {
        return novoPedido;
    }

    public LoadCarrinhoFormularioOutput getPrePedido() {
        return prePedido;
    }

    public LoadCarrinhoFormularioOutput getCheckout() {
        return checkout;
    }

    public List<ItemCarrinhoOutput> getItens() {
        return itens;
    }
}
