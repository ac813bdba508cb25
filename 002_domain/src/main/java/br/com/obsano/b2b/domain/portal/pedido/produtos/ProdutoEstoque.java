/*
 * Pairs two BigDecimal stock amounts, one for the default unit and one without qualifier. There
 * are no setters, so both stay as given to with, and nothing here converts between the two.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import java.math.BigDecimal;

public class ProdutoEstoque {

    private BigDecimal estoqueUnidadePadrao;
    private BigDecimal estoque;

    private ProdutoEstoque(
            final BigDecimal estoqueUnidadePadrao,
            final BigDecimal estoque
    ) {
        this.estoqueUnidadePadrao = estoqueUnidadePadrao;
        this.estoque = estoque;
    }

    public static ProdutoEstoque with(
            final BigDecimal estoqueUnidadePadrao,
            final BigDecimal estoque
    ) {
        return new ProdutoEstoque(
                estoqueUnidadePadrao,
                estoque
        );
    }

    public BigDecimal getEstoqueUnidadePadrao() {
        return estoqueUnidadePadrao;
    }

    public BigDecimal getEstoque() {
        return estoque;
    }
}
