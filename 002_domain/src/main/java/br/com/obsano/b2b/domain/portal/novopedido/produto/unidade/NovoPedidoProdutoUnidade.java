/*
 * Models one unit a product can be ordered in, as an aggregate keyed by a product-and-unit id
 * pair. It carries a description, a default flag, an operation (MULTIPLICA or DIVIDE), a quantity,
 * two BigDecimal multiplier values, a selector type and a form id. Instances come from the static
 * from factory, which forwards every argument to the private constructor. The class has no
 * setters, so each value stays as passed.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.unidade;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeOperacaoType;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeSeletorType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class NovoPedidoProdutoUnidade extends AggregateRoot<NovoPedidoProdutoUnidadeID> {

    private String descricao;
    private boolean padrao;
    private NovoPedidoProdutoUnidadeOperacaoType operacao;
    private BigDecimal quantidade;
    private BigDecimal multiplicadorValor;
    private BigDecimal multiplicador;
    private NovoPedidoProdutoUnidadeSeletorType seletor;
    private String formularioID;

    private NovoPedidoProdutoUnidade(
            final NovoPedidoProdutoUnidadeID novoPedidoProdutoUnidadeID,
            final String descricao,
            final boolean padrao,
            final NovoPedidoProdutoUnidadeOperacaoType operacao,
            final BigDecimal quantidade,
            final BigDecimal multiplicadorValor,
            final BigDecimal multiplicador,
            final NovoPedidoProdutoUnidadeSeletorType seletor,
            final String formularioID) {

        // Java requires the super call to come first, so the id reaches the AggregateRoot base
        // before any field is assigned.
        super(novoPedidoProdutoUnidadeID);
        this.descricao = descricao;
        this.padrao = padrao;
        this.operacao = operacao;
        this.quantidade = quantidade;
        this.multiplicadorValor = multiplicadorValor;
        this.multiplicador = multiplicador;
        this.seletor = seletor;
        this.formularioID = formularioID;
    }

    /**
     * Keep the argument order: quantidade, multiplicadorValor and multiplicador are all
     * BigDecimal, so swapped values compile without any error.
     */
    public static NovoPedidoProdutoUnidade from(
            final NovoPedidoProdutoUnidadeID novoPedidoProdutoUnidadeID,
            final String descricao,
            final boolean padrao,
            final NovoPedidoProdutoUnidadeOperacaoType operacao,
            final BigDecimal quantidade,
            final BigDecimal multiplicadorValor,
            final BigDecimal multiplicador,
            final NovoPedidoProdutoUnidadeSeletorType seletor,
            final String formularioID) {

        return new NovoPedidoProdutoUnidade(novoPedidoProdutoUnidadeID, descricao, padrao, operacao, quantidade, multiplicadorValor,
                multiplicador, seletor, formularioID);
    }

    /**
     * Adds nothing to the handler, so any combination of values, nulls included, passes
     * validation.
     */
    @Override
    public void validate(final ValidationHandler handler) {}

    public String getDescricao() {

        return this.descricao;
    }

    public boolean isPadrao() {

        return this.padrao;
    }

    public NovoPedidoProdutoUnidadeOperacaoType getOperacao() {

        return this.operacao;
    }

    public BigDecimal getQuantidade() {

        return this.quantidade;
    }

    public BigDecimal getMultiplicadorValor() {

        return this.multiplicadorValor;
    }

    public BigDecimal getMultiplicador() {

        return this.multiplicador;
    }

    public NovoPedidoProdutoUnidadeSeletorType getSeletor() {

        return this.seletor;
    }

    public String getFormularioID() {

        return this.formularioID;
    }
}
