/*
 * Describes one line of a cart: an id, a unit, a quantity, a discount given both as a percentage
 * and as an amount, a control string and a set of project values. The only way to build one is
 * from, which passes every argument to the constructor unchanged with no validation. Getters read
 * the values back. Nothing in this class ties the two discount figures to each other or to the
 * quantity.
 */
package br.com.obsano.b2b.domain.portal.novopedido.carrinho;

import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;

import java.math.BigDecimal;
import java.util.Set;

public class NovoPedidoCarrinhoItem {

    private String id;

    private String unidade;

    /**
     * BigDecimal, so fractional quantities are representable; zero, negative or null values are
     * not rejected here.
     */
    private BigDecimal quantidade;

    /**
     * The percentage and the absolute discount below are stored independently; neither is derived
     * from the other in this class, so callers must keep them consistent.
     */
    private BigDecimal percentualDesconto;

    private BigDecimal valorDesconto;

    private String controle;

    /**
     * Kept as passed, so the set stays shared with the caller and may be null.
     */
    private Set<NovoPedidoProdutoProjetoValor> valoresProjeto;

    private NovoPedidoCarrinhoItem(final String id,
                                   final String unidade,
                                   final BigDecimal quantidade,
                                   final BigDecimal percentualDesconto,
                                   final BigDecimal valorDesconto,
                                   final String controle,
                                   final Set<NovoPedidoProdutoProjetoValor> valoresProjeto) {
        this.id = id;
        this.unidade = unidade;
        this.quantidade = quantidade;
        this.percentualDesconto = percentualDesconto;
        this.valorDesconto = valorDesconto;
        this.controle = controle;
        this.valoresProjeto = valoresProjeto;
    }

    /**
     * Argument order matches the constructor exactly; both discounts are BigDecimal and sit next
     * to each other, so swapping them would still compile.
     */
    public static NovoPedidoCarrinhoItem from(final String id,
                                              final String unidade,
                                              final BigDecimal quantidade,
                                              final BigDecimal percentualDesconto,
                                              final BigDecimal valorDesconto,
                                              final String controle,
                                              final Set<NovoPedidoProdutoProjetoValor> valoresProjeto) {
        return new NovoPedidoCarrinhoItem(id, unidade, quantidade, percentualDesconto,
                valorDesconto, controle, valoresProjeto);
    }

    public String getId() {
        return this.id;
    }

    public String getUnidade() {
        return this.unidade;
    }

    public BigDecimal getQuantidade() {
        return this.quantidade;
    }

    public BigDecimal getPercentualDesconto() {
        return this.percentualDesconto;
    }

    public BigDecimal getValorDesconto() {
        return this.valorDesconto;
    }

    public String getControle() {
        return this.controle;
    }

    public Set<NovoPedidoProdutoProjetoValor> getValoresProjeto() {
        return this.valoresProjeto;
    }

}
