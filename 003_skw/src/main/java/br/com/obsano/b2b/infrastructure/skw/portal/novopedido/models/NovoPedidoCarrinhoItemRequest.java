/*
 * One cart item: product id, unit, quantity, percentage and value discounts, a control string and
 * project values. It is built only through `from` and exposed through getters, with no setters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;

import java.math.BigDecimal;

public class NovoPedidoCarrinhoItemRequest {
    private String id;
    private String unidade;
    private BigDecimal quantidade;
    private BigDecimal percentualDesconto;
    private BigDecimal valorDesconto;
    private String controle;
    private CustomSet<NovoPedidoProdutoProjetoValor> valoresProjeto;

    /**
     * Stores every argument as given. The valoresProjeto set is kept by reference, so later
     * changes the caller makes to it show through getValoresProjeto.
     */
    private NovoPedidoCarrinhoItemRequest(String id, String unidade, BigDecimal quantidade, BigDecimal percentualDesconto, BigDecimal valorDesconto, String controle, CustomSet<NovoPedidoProdutoProjetoValor> valoresProjeto) {
        this.id = id;
        this.unidade = unidade;
        this.quantidade = quantidade;
        this.percentualDesconto = percentualDesconto;
        this.valorDesconto = valorDesconto;
        this.controle = controle;
        this.valoresProjeto = valoresProjeto;
    }

    /**
     * Passes the arguments straight through in the same order. percentualDesconto and
     * valorDesconto are both BigDecimal, so swapping them still compiles and silently exchanges
     * the two discounts.
     */
    public static NovoPedidoCarrinhoItemRequest from(String id, String unidade, BigDecimal quantidade, BigDecimal percentualDesconto, BigDecimal valorDesconto, String controle, CustomSet<NovoPedidoProdutoProjetoValor> valoresProjeto) {
        return new NovoPedidoCarrinhoItemRequest(
                id,
                unidade,
                quantidade,
                percentualDesconto,
                valorDesconto,
                controle,
                valoresProjeto
        );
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

    public CustomSet<NovoPedidoProdutoProjetoValor> getValoresProjeto() {
        return valoresProjeto;
    }
}
