/*
 * Holds one product line of an existing order, in the shape
 * NovoPedidoRefazerGateway.getItemsPedido returns: the product row, price, stock, default unit
 * name, units, items, references and a favorito flag. It is built either from a NovoPedidoProduto
 * or directly through the public constructor. Stock, units, items, references and favorito have
 * setters and can change after building. Produto, preco and unidadePadrao keep their constructor
 * values.
 */
package br.com.obsano.b2b.domain.portal.novopedido.refazer;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProduto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoItem;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidade;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.math.BigDecimal;
import java.util.List;

public class RefazerPedidoProduto {

    private TabelaRegistro produto;
    private NovoPedidoProdutoPreco preco;
    private BigDecimal estoque;
    /**
     * This is only the unit name as a String; the full unit objects are in unidades, and nothing
     * checks that the name appears among them.
     */
    private String unidadePadrao;
    private List<NovoPedidoProdutoUnidade> unidades;
    private List<NovoPedidoProdutoItem> items;
    private List<NovoPedidoProdutoReferencia> referencias;
    private boolean favorito;

    public RefazerPedidoProduto(
            final TabelaRegistro produto,
            final NovoPedidoProdutoPreco preco,
            final BigDecimal estoque,
            final String unidadePadrao,
            final List<NovoPedidoProdutoUnidade> unidades,
            final List<NovoPedidoProdutoItem> items,
            final List<NovoPedidoProdutoReferencia> referencias,
            final boolean favorito) {

        this.produto = produto;
        this.preco = preco;
        this.estoque = estoque;
        this.unidadePadrao = unidadePadrao;
        this.unidades = unidades;
        this.items = items;
        this.referencias = referencias;
        this.favorito = favorito;
    }

    /**
     * Calls each of the eight getters of the given product once, in constructor order. A null
     * argument throws NullPointerException on the first call.
     */
    public static RefazerPedidoProduto from(final NovoPedidoProduto novoPedidoProduto) {

        return new RefazerPedidoProduto(
                novoPedidoProduto.getProduto(),
                novoPedidoProduto.getPreco(),
                novoPedidoProduto.getEstoque(),
                novoPedidoProduto.getUnidadePadrao(),
                novoPedidoProduto.getUnidades(),
                novoPedidoProduto.getItems(),
                novoPedidoProduto.getReferencias(),
                novoPedidoProduto.isFavorito());
    }

    public TabelaRegistro getProduto() {

        return this.produto;
    }

    public NovoPedidoProdutoPreco getPreco() {

        return this.preco;
    }

    public BigDecimal getEstoque() {

        return this.estoque;
    }

    /**
     * Replaces the stock after construction; null is accepted.
     */
    public void setEstoque(final BigDecimal estoque) {

        this.estoque = estoque;
    }

    public List<NovoPedidoProdutoUnidade> getUnidades() {

        return this.unidades;
    }

    public String getUnidadePadrao() {

        return this.unidadePadrao;
    }

    /**
     * Swaps in the new list reference as a whole; the old list is not merged into it.
     */
    public void setUnidades(final List<NovoPedidoProdutoUnidade> unidades) {

        this.unidades = unidades;
    }

    public List<NovoPedidoProdutoItem> getItems() {

        return this.items;
    }

    public void setItems(List<NovoPedidoProdutoItem> items) {
        this.items = items;
    }

    public List<NovoPedidoProdutoReferencia> getReferencias() {
        return referencias;
    }

    public void setReferencias(List<NovoPedidoProdutoReferencia> referencias) {
        this.referencias = referencias;
    }

    public void setFavorito(final boolean favorito) {

        this.favorito = favorito;
    }

    public boolean isFavorito() {

        return this.favorito;
    }
}
