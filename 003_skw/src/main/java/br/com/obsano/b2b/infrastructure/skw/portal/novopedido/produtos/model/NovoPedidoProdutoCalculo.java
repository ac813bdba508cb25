/*
 * Holds the outcome of pricing one product for a new order: the computed price, an optional list
 * of items and a free-form tag. Instances start from the static with factory, which sets only the
 * price, so items and tag stay null until their setters run.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoItem;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;

import java.util.List;

public class NovoPedidoProdutoCalculo {

    private NovoPedidoProdutoPreco preco;
    private List<NovoPedidoProdutoItem> items;
    private String tag;

    private NovoPedidoProdutoCalculo(final NovoPedidoProdutoPreco preco) {
        this.preco = preco;
    }

    public static NovoPedidoProdutoCalculo with(final NovoPedidoProdutoPreco preco) {
        return new NovoPedidoProdutoCalculo(preco);
    }

    public NovoPedidoProdutoPreco getPreco() {
        return preco;
    }

    public List<NovoPedidoProdutoItem> getItems() {
        return items;
    }

    public void setItems(List<NovoPedidoProdutoItem> items) {
        this.items = items;
    }

    public void setPreco(NovoPedidoProdutoPreco preco) {
        this.preco = preco;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
