/*
 * Describes one component of a kit: id, description, quantity, unit id, unit price, total price
 * and stock, all set once through with and read through getters.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import java.math.BigDecimal;

public class ProdutoItemKit {

    private String id;
    private String descricao;
    private BigDecimal quantidade;
    private String unidadeID;
    private BigDecimal precoUnitario;
    private BigDecimal precoTotal;
    private BigDecimal estoque;

    /**
     * The fifth parameter is named preco but fills precoUnitario. precoTotal is passed separately
     * and not derived here, so nothing checks that it equals quantidade times precoUnitario; for
     * example, quantity 2 and unit price 5 are stored next to whatever total the caller supplies.
     */
    private ProdutoItemKit(
            String id,
            String descricao,
            BigDecimal quantidade,
            String unidadeID,
            BigDecimal preco,
            BigDecimal precoTotal,
            BigDecimal estoque
    ) {
        this.id = id;
        this.descricao = descricao;
        this.quantidade = quantidade;
        this.unidadeID = unidadeID;
        this.precoUnitario = preco;
        this.precoTotal = precoTotal;
        this.estoque = estoque;
    }

    public static ProdutoItemKit with(
            String id,
            String descricao,
            BigDecimal quantidade,
            String unidadeID,
            BigDecimal preco,
            BigDecimal precoTotal,
            BigDecimal estoque
    ) {
        return new ProdutoItemKit(id, descricao, quantidade, unidadeID, preco, precoTotal, estoque);
    }

    public String getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public String getUnidadeID() {
        return unidadeID;
    }

    public BigDecimal getPrecoUnitario() {
        return precoUnitario;
    }

    public BigDecimal getEstoque() {
        return estoque;
    }

    public BigDecimal getPrecoTotal() {
        return precoTotal;
    }
}
