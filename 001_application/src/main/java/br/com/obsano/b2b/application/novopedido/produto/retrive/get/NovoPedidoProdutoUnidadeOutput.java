/*
 * Describes each unit of measure a product can be ordered in for the new-order view: an id, a
 * description, whether it is the default, an operation type, a quantity, a multiplier, a selector
 * type and a form id. from flattens the domain unit and unwraps its id object to a String.
 * fromList maps a product's unit list in order for NovoPedidoProdutoOutput.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidade;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeOperacaoType;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeSeletorType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NovoPedidoProdutoUnidadeOutput {
    private String id;
    private String descricao;
    /**
     * padrao is copied as-is from the domain unit, and nothing here enforces a single default per
     * list or agreement with NovoPedidoProdutoOutput's unidadePadrao.
     */
    private boolean padrao;
    private NovoPedidoProdutoUnidadeOperacaoType operacao;
    /**
     * quantidade, multiplicador and operacao are passed on unchanged, and this class does no
     * arithmetic with them.
     */
    private BigDecimal quantidade;
    private BigDecimal multiplicador;
    private NovoPedidoProdutoUnidadeSeletorType seletor;
    private String formularioID;

    private NovoPedidoProdutoUnidadeOutput(
            String id,
            String descricao,
            boolean padrao,
            NovoPedidoProdutoUnidadeOperacaoType operacao,
            BigDecimal quantidade,
            BigDecimal multiplicador,
            NovoPedidoProdutoUnidadeSeletorType seletor,
            String formularioID
    ) {
        this.id = id;
        this.descricao = descricao;
        this.padrao = padrao;
        this.operacao = operacao;
        this.quantidade = quantidade;
        this.multiplicador = multiplicador;
        this.seletor = seletor;
        this.formularioID = formularioID;
    }

    /**
     * getId() must return non-null because its inner getId() is called immediately. Only the
     * String id is exposed, not the wrapper object.
     */
    public static NovoPedidoProdutoUnidadeOutput from(final NovoPedidoProdutoUnidade novoPedidoProdutoUnidade) {
        return new NovoPedidoProdutoUnidadeOutput(
                novoPedidoProdutoUnidade.getId().getId(),
                novoPedidoProdutoUnidade.getDescricao(),
                novoPedidoProdutoUnidade.isPadrao(),
                novoPedidoProdutoUnidade.getOperacao(),
                novoPedidoProdutoUnidade.getQuantidade(),
                novoPedidoProdutoUnidade.getMultiplicador(),
                novoPedidoProdutoUnidade.getSeletor(),
                novoPedidoProdutoUnidade.getFormularioID()
        );
    }

    /**
     * Unlike the referencias and project-value converters, this method has no null guard, so a
     * null unit list throws NullPointerException from the for-each. An empty list yields an empty
     * list, and order is preserved.
     */
    public static List<NovoPedidoProdutoUnidadeOutput> fromList(
            final List<NovoPedidoProdutoUnidade> novoPedidoProdutoUnidades
    ) {
        final List<NovoPedidoProdutoUnidadeOutput> novoPedidoProdutoUnidadeOutputs = new ArrayList<>();

        for (final NovoPedidoProdutoUnidade novoPedidoProdutoUnidade : novoPedidoProdutoUnidades) {
            novoPedidoProdutoUnidadeOutputs.add(from(novoPedidoProdutoUnidade));
        }

        return novoPedidoProdutoUnidadeOutputs;
    }

    public String getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public boolean isPadrao() {
        return padrao;
    }

    public NovoPedidoProdutoUnidadeOperacaoType getOperacao() {
        return operacao;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getMultiplicador() {
        return multiplicador;
    }

    public NovoPedidoProdutoUnidadeSeletorType getSeletor() {
        return seletor;
    }

    public String getFormularioID() {
        return formularioID;
    }
}
