/*
 * Carries the data of one cart line: product code, unit, quantity, discount as a percentage and as
 * a value, a control string, price and total. The constructor is private, so instances come only
 * from the static with() factory. Values are read back through getters, and no setter is declared.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.models;

import java.math.BigDecimal;

public class CarrinhoItemRequest {
    /**
     * The fields are not final, but nothing in this class reassigns them after construction.
     */
    private String codProd;
    private String unidade;
    private BigDecimal quantidade;
    private BigDecimal percentualDesconto;
    private BigDecimal valorDesconto;
    private String controle;
    private BigDecimal preco;
    private BigDecimal total;

    private CarrinhoItemRequest(final String codProd, final String unidade, final BigDecimal quantidade, final BigDecimal percentualDesconto, final BigDecimal valorDesconto, final String controle, final BigDecimal preco, final BigDecimal total) {
        this.codProd = codProd;
        this.unidade = unidade;
        this.quantidade = quantidade;
        this.percentualDesconto = percentualDesconto;
        this.valorDesconto = valorDesconto;
        this.controle = controle;
        this.preco = preco;
        this.total = total;
    }

    /**
     * The first parameter, id, is stored as codProd. No argument is checked or derived from
     * another: nulls pass through, and total is not computed from preco, quantidade or the
     * discounts, so callers supply all eight values themselves.
     */
    public static CarrinhoItemRequest with(final String id, final String unidade, final BigDecimal quantidade, final BigDecimal percentualDesconto, final BigDecimal valorDesconto, final String controle, final BigDecimal preco, final BigDecimal total) {
        return new CarrinhoItemRequest(id, unidade, quantidade, percentualDesconto, valorDesconto, controle, preco, total);
    }

    public String getCodProd() { return codProd; }

    public String getUnidade() { return unidade; }

    public BigDecimal getQuantidade() { return quantidade; }

    public BigDecimal getPercentualDesconto() { return percentualDesconto; }

    public BigDecimal getValorDesconto() { return valorDesconto; }

    public String getControle() { return controle; }

    public BigDecimal getPreco() { return preco; }

    public BigDecimal getTotal() { return total; }
}
