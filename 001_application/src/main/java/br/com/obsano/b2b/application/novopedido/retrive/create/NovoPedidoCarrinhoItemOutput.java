/*
 * Flat output copy of one cart item from a generated order, built by reading six getters off the
 * domain item. NovoPedidoGeradoOutput uses fromSet to map an order's whole item set.
 */
package br.com.obsano.b2b.application.novopedido.retrive.create;

import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoItem;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class NovoPedidoCarrinhoItemOutput {

    private String id;

    private String unidade;

    private BigDecimal quantidade;

    private BigDecimal percentualDesconto;

    private BigDecimal valorDesconto;

    private String controle;

    private NovoPedidoCarrinhoItemOutput(String id, String unidade, BigDecimal quantidade, BigDecimal percentualDesconto,
                                         BigDecimal valorDesconto, String controle) {
        this.id = id;
        this.unidade = unidade;
        this.quantidade = quantidade;
        this.percentualDesconto = percentualDesconto;
        this.valorDesconto = valorDesconto;
        this.controle = controle;
    }

    /**
     * Each value is read from the item at call time. The types are String and BigDecimal, so later
     * reassignment of the item's fields does not change this output.
     */
    public static NovoPedidoCarrinhoItemOutput from(NovoPedidoCarrinhoItem item) {
        return new NovoPedidoCarrinhoItemOutput(item.getId(), item.getUnidade(), item.getQuantidade(),
                item.getPercentualDesconto(), item.getValorDesconto(), item.getControle());
    }

    /**
     * Returns a new HashSet, so iteration order is unspecified. This class does not override
     * equals or hashCode, so two items with identical values still become two entries: three input
     * items give three outputs.
     */
    public static Set<NovoPedidoCarrinhoItemOutput> fromSet(Set<NovoPedidoCarrinhoItem> items) {
        Set<NovoPedidoCarrinhoItemOutput> novoPedidoCarrinhoItemOutputs = new HashSet<>();
        // The input set must not be null, because the loop dereferences it. The summary mapper
        // handles this case differently and treats null as an empty set.
        for (NovoPedidoCarrinhoItem item : items) {
            novoPedidoCarrinhoItemOutputs.add(NovoPedidoCarrinhoItemOutput.from(item));
        }
        return novoPedidoCarrinhoItemOutputs;
    }

    public String getId() {
        return id;
    }

    public String getUnidade() {
        return unidade;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getPercentualDesconto() {
        return percentualDesconto;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public String getControle() {
        return controle;
    }

}
