/*
 * Item payload of a cart event, extending the shared change-event base type with the item id,
 * unit, quantity, percentage and amount discounts, controle, and unit and total prices. Amounts
 * are BigDecimal, so decimal quantities and prices keep exact scale; nothing here computes or
 * checks the total against unit price times quantity.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.models;

import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasEventoAlteracao;

import java.math.BigDecimal;

public class CarrinhoComprasItemEventoRequest extends CarrinhoComprasEventoAlteracao {
    private String id;
    private String unidade;
    private BigDecimal quantidade;
    private BigDecimal valorPercentual;
    private BigDecimal valorDesconto;
    private String controle;
    private BigDecimal precoUnitario;
    private BigDecimal precoTotal;

    public String getId() {
        return id;
    }

    public String getUnidade() {
        return unidade;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getValorPercentual() {
        return valorPercentual;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public String getControle() {
        return controle;
    }

    public BigDecimal getPrecoUnitario() {
        return precoUnitario;
    }

    public BigDecimal getPrecoTotal() {
        return precoTotal;
    }
}
