/*
 * Maps a product's items, with their unit, price and project data, from the domain to output
 * objects. from converts one item and hands the three nested parts to their own output classes.
 * fromList applies from to each entry of a list and keeps the order.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoItem;

import java.util.ArrayList;
import java.util.List;

public class NovoPedidoProdutoItemOutput {

    private String id;
    private String descricao;
    private NovoPedidoProdutoUnidadeOutput unidade;
    private NovoPedidoProdutoPrecoOutput preco;
    private NovoPedidoProdutoProjetoOutput projeto;
    private String tag;
    private String mensagem;

    /**
     * Fields are set only here and the class has only getters, so an output does not change after
     * mapping.
     */
    private NovoPedidoProdutoItemOutput(
            String id,
            String descricao,
            NovoPedidoProdutoUnidadeOutput unidade,
            NovoPedidoProdutoPrecoOutput preco,
            NovoPedidoProdutoProjetoOutput projeto,
            String tag,
            String mensagem) {
        this.id = id;
        this.descricao = descricao;
        this.unidade = unidade;
        this.preco = preco;
        this.projeto = projeto;
        this.tag = tag;
        this.mensagem = mensagem;
    }

    /**
     * The unit, price and project parts go through their own from methods, so what happens with a
     * null part depends on those classes.
     */
    public static NovoPedidoProdutoItemOutput from(NovoPedidoProdutoItem novoPedidoProdutoItem){
        return new NovoPedidoProdutoItemOutput(
                novoPedidoProdutoItem.getId(),
                novoPedidoProdutoItem.getDescricao(),
                NovoPedidoProdutoUnidadeOutput.from(novoPedidoProdutoItem.getUnidade()),
                NovoPedidoProdutoPrecoOutput.from(novoPedidoProdutoItem.getPreco()),
                NovoPedidoProdutoProjetoOutput.from(novoPedidoProdutoItem.getProjeto()),
                novoPedidoProdutoItem.getTag(),
                novoPedidoProdutoItem.getMensagem());
    }

    public static List<NovoPedidoProdutoItemOutput> fromList(List<NovoPedidoProdutoItem> novoPedidoProdutoItems){
        List<NovoPedidoProdutoItemOutput> novoPedidoProdutoItemOutputs = new ArrayList<>();
        // A null list returns a new empty list, and an empty list does too because the loop never
        // runs; for three items the result holds three outputs in the same order.
        if (novoPedidoProdutoItems == null){
            return novoPedidoProdutoItemOutputs;
        }
        for (NovoPedidoProdutoItem novoPedidoProdutoItem : novoPedidoProdutoItems){
            novoPedidoProdutoItemOutputs.add(NovoPedidoProdutoItemOutput.from(novoPedidoProdutoItem));
        }
        return novoPedidoProdutoItemOutputs;
    }

    public String getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public NovoPedidoProdutoUnidadeOutput getUnidade() {
        return unidade;
    }

    public NovoPedidoProdutoPrecoOutput getPreco() {
        return preco;
    }

    public NovoPedidoProdutoProjetoOutput getProjeto() {
        return projeto;
    }

    public String getTag() {
        return tag;
    }

    public String getMensagem() {
        return mensagem;
    }
}
