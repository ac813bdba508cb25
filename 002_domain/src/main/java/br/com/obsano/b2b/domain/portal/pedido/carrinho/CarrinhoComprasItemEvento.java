/*
 * Payload for adding or removing one cart line. It carries the product id, unit, quantity,
 * discount figures, a control string, and the unit and total prices. Built only through with and
 * read through getters; the class does no arithmetic.
 */
package br.com.obsano.b2b.domain.portal.pedido.carrinho;

import java.math.BigDecimal;

public class CarrinhoComprasItemEvento extends CarrinhoComprasEventoAlteracao {
    private String id;
    private String unidade;
    private BigDecimal quantidade;
    private BigDecimal valorPercentual;
    private BigDecimal valorDesconto;
    private String controle;
    private BigDecimal precoUnitario;
    /**
     * Stored as passed, not derived from the other fields. For example, a unit price of 10.00 with
     * quantity 3 does not yield 30.00 here; the caller must supply the total.
     */
    private BigDecimal precoTotal;

    /**
     * Eight parameters with neighbours of the same type: quantidade, valorPercentual and
     * valorDesconto are BigDecimal, as are the two prices. A swap between them still compiles, so
     * keep the declared order. No value is checked for null, sign or agreement between the
     * percentage and the discount amount.
     */
    private CarrinhoComprasItemEvento(String id, String unidade, BigDecimal quantidade, BigDecimal valorPercentual,
                                      BigDecimal valorDesconto, String controle, BigDecimal precoUnitario, BigDecimal precoTotal) {
        this.id = id;
        this.unidade = unidade;
        this.quantidade = quantidade;
        this.valorPercentual = valorPercentual;
        this.valorDesconto = valorDesconto;
        this.controle = controle;
        this.precoUnitario = precoUnitario;
        this.precoTotal = precoTotal;
    }

    public static CarrinhoComprasItemEvento with(String id, String unidade, BigDecimal quantidade, BigDecimal valorPercentual,
                                                 BigDecimal valorDesconto, String controle, BigDecimal precoUnitario, BigDecimal precoTotal) {
        return new CarrinhoComprasItemEvento(id, unidade, quantidade, valorPercentual, valorDesconto, controle, precoUnitario, precoTotal);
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
