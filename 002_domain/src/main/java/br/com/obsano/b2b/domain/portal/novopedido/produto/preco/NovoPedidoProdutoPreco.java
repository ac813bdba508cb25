/*
 * Carries one product's price data within an order: base, unit and total values, quantity and
 * unit, percentage and value discounts, and the price table name. Every field except projeto is
 * fixed by from. projeto starts null and is attached later through setProjeto, the only mutator.
 * The class computes nothing, so valorTotal and the discounts are stored as passed and never
 * checked against valor and quantidade.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.preco;

import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjeto;

import java.math.BigDecimal;

public class NovoPedidoProdutoPreco
{
    private BigDecimal valorBase;
    private BigDecimal valor;
    private BigDecimal valorTotal;
    private BigDecimal quantidade;
    private String unidade;
    private BigDecimal descontoPercercentual;
    private BigDecimal descontoValor;
    private String tabelaPreco;
    /**
     * Not a constructor parameter, so it stays null until setProjeto is called; readers of
     * getProjeto must handle null.
     */
    private NovoPedidoProdutoProjeto projeto;

    /**
     * Parameter names differ from field names: precoUnitario goes into valor and precoTotal into
     * valorTotal, so getValor returns the unit price.
     */
    private NovoPedidoProdutoPreco(final BigDecimal valorBase,
                                   final BigDecimal precoUnitario,
                                   final BigDecimal precoTotal,
                                   final BigDecimal quantidade,
                                   final String unidade,
                                   final BigDecimal descontoPercercentual,
                                   final BigDecimal descontoValor,
                                   final String tabelaPreco)
    {
        this.valor = precoUnitario;
        this.valorTotal = precoTotal;
        this.valorBase = valorBase;
        this.quantidade = quantidade;
        this.unidade = unidade;
        this.descontoPercercentual = descontoPercercentual;
        this.descontoValor = descontoValor;
        this.tabelaPreco = tabelaPreco;
    }

    /**
     * Forwards all eight arguments in order to the constructor with no arithmetic. For example, a
     * unit price of 10 and a total of 30 give getValor 10 and getValorTotal 30, whatever quantity
     * is passed.
     */
    public static NovoPedidoProdutoPreco from(final BigDecimal valorBase,
                                              final BigDecimal precoUnitario,
                                              final BigDecimal precoTotal,
                                              final BigDecimal quantidade,
                                              final String unidade,
                                              final BigDecimal descontoPercercentual,
                                              final BigDecimal descontoValor,
                                              final String tabelaPreco)
    {
        return new NovoPedidoProdutoPreco(valorBase, precoUnitario, precoTotal, quantidade, unidade, descontoPercercentual, descontoValor, tabelaPreco);
    }

    public BigDecimal getValor()
    {
        return valor;
    }

    public BigDecimal getValorTotal()
    {
        return valorTotal;
    }

    public BigDecimal getQuantidade()
    {
        return quantidade;
    }

    public String getUnidade()
    {
        return unidade;
    }

    public BigDecimal getDescontoPercercentual()
    {
        return descontoPercercentual;
    }

    public BigDecimal getDescontoValor()
    {
        return descontoValor;
    }

    public BigDecimal getValorBase()
    {
        return valorBase;
    }

    public NovoPedidoProdutoProjeto getProjeto()
    {
        return projeto;
    }

    /**
     * Replaces any earlier project, and passing null detaches it again.
     */
    public void setProjeto(final NovoPedidoProdutoProjeto projeto)
    {
        this.projeto = projeto;
    }

    public String getTabelaPreco()
    {
        return tabelaPreco;
    }
}
