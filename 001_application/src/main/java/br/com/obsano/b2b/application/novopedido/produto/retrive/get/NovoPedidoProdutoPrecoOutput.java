/*
 * Carries the pricing block of a product line for the new-order view. from reads each amount from
 * the domain price, renaming valorBase to valorUnitario and keeping valor and valorTotal. It
 * delegates projeto to NovoPedidoProdutoProjetoOutput.from, which yields null when the price has
 * no project.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;

import java.math.BigDecimal;

public class NovoPedidoProdutoPrecoOutput {
    /**
     * The fields are not final, but there are no setters, so values are only ever set through the
     * constructor.
     */
    private BigDecimal valorUnitario;
    private BigDecimal valor;
    private BigDecimal valorTotal;
    private BigDecimal quantidade;
    private String unidade;
    private BigDecimal descontoPercercentual;
    private BigDecimal descontoValor;
    private NovoPedidoProdutoProjetoOutput projeto;

    /**
     * The second and third parameters are named precoUnitario and precoTotal but are stored in
     * valor and valorTotal. Arguments bind by position, so reordering them in from would silently
     * swap amounts.
     */
    private NovoPedidoProdutoPrecoOutput(
            BigDecimal valorUnitario,
            BigDecimal precoUnitario,
            BigDecimal precoTotal,
            BigDecimal quantidade,
            String unidade,
            BigDecimal descontoPercercentual,
            BigDecimal descontoValor,
            NovoPedidoProdutoProjetoOutput projeto
    ) {
        this.valorUnitario = valorUnitario;
        this.valor = precoUnitario;
        this.valorTotal = precoTotal;
        this.quantidade = quantidade;
        this.unidade = unidade;
        this.descontoPercercentual = descontoPercercentual;
        this.descontoValor = descontoValor;
        this.projeto = projeto;
    }

    /**
     * novoPedidoProdutoPreco must be non-null because every getter is called on it directly. All
     * BigDecimal amounts pass through unrounded, so their scale and precision are whatever the
     * domain object holds.
     */
    public static NovoPedidoProdutoPrecoOutput from(final NovoPedidoProdutoPreco novoPedidoProdutoPreco) {
        return new NovoPedidoProdutoPrecoOutput(
                novoPedidoProdutoPreco.getValorBase(),
                novoPedidoProdutoPreco.getValor(),
                novoPedidoProdutoPreco.getValorTotal(),
                novoPedidoProdutoPreco.getQuantidade(),
                novoPedidoProdutoPreco.getUnidade(),
                novoPedidoProdutoPreco.getDescontoPercercentual(),
                novoPedidoProdutoPreco.getDescontoValor(),
                NovoPedidoProdutoProjetoOutput.from(novoPedidoProdutoPreco.getProjeto())
        );
    }

    public BigDecimal getValorUnitario() {
        return valorUnitario;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public String getUnidade() {
        return unidade;
    }

    public BigDecimal getDescontoPercercentual() {
        return descontoPercercentual;
    }

    public BigDecimal getDescontoValor() {
        return descontoValor;
    }

    public NovoPedidoProdutoProjetoOutput getProjeto() {
        return projeto;
    }

}
