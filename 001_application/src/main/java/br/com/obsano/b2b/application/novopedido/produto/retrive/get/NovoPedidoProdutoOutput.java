/*
 * Builds the read-side view of products offered while a new order is assembled, flattening each
 * NovoPedidoProduto into plain fields. from reads indices and valores straight from the nested
 * produto and copies estoque, unidadePadrao and favorito. It hands preco, unidades, items,
 * referencias and flexiveis to the matching output classes' from or fromList. fromList applies
 * from to each element in order, which lets TabelaDadosProdutoOutput wrap a whole page of
 * products.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProduto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every field is final and is set only by the private constructor, which stores the references it
 * is given for each collection.
 */
public class NovoPedidoProdutoOutput {

    /**
     * indices and valores come from the nested produto rather than from NovoPedidoProduto itself,
     * and are exposed as the domain sets without any conversion.
     */
    private final Set<TabelaRegistroIndice> indices;
    private final NovoPedidoProdutoPrecoOutput preco;
    private final BigDecimal estoque;
    private final String unidadePadrao;
    private final boolean favorito;
    private final List<NovoPedidoProdutoUnidadeOutput> unidades;
    private final Set<TabelaRegistroCampo> valores;
    private final List<NovoPedidoProdutoItemOutput> items;
    /**
     * Filled from the domain referencias under the name camposFixos, just as the domain flexiveis
     * become camposFlexiveis.
     */
    private final List<NovoPedidoProdutoReferenciaOutput> camposFixos;
    private final List<NovoPedidoProdutoFlexOutput> camposFlexiveis;

    /**
     * Private so that instances come only from from, which fixes how each domain part is
     * converted.
     */
    private NovoPedidoProdutoOutput(
            Set<TabelaRegistroIndice> indices,
            NovoPedidoProdutoPrecoOutput preco,
            BigDecimal estoque,
            String unidadePadrao,
            boolean favorito,
            List<NovoPedidoProdutoUnidadeOutput> unidades,
            Set<TabelaRegistroCampo> valores,
            List<NovoPedidoProdutoItemOutput> items,
            List<NovoPedidoProdutoReferenciaOutput> camposFixos,
            List<NovoPedidoProdutoFlexOutput> camposFlexiveis
    ) {
        this.indices = indices;
        this.preco = preco;
        this.estoque = estoque;
        this.unidadePadrao = unidadePadrao;
        this.favorito = favorito;
        this.unidades = unidades;
        this.valores = valores;
        this.items = items;
        this.camposFixos = camposFixos;
        this.camposFlexiveis = camposFlexiveis;
    }

    /**
     * novoPedidoProduto, its produto and its preco must be non-null, since each is dereferenced
     * here or in NovoPedidoProdutoPrecoOutput.from. The unit list must also be non-null because
     * NovoPedidoProdutoUnidadeOutput.fromList iterates it without a guard. A null projeto inside
     * preco is tolerated and becomes a null projeto in the output, and null referencias become an
     * empty camposFixos list.
     */
    public static NovoPedidoProdutoOutput from(final NovoPedidoProduto novoPedidoProduto) {
        return new NovoPedidoProdutoOutput(
                novoPedidoProduto.getProduto().getIndices(),
                NovoPedidoProdutoPrecoOutput.from(novoPedidoProduto.getPreco()),
                novoPedidoProduto.getEstoque(),
                novoPedidoProduto.getUnidadePadrao(),
                novoPedidoProduto.isFavorito(),
                NovoPedidoProdutoUnidadeOutput.fromList(novoPedidoProduto.getUnidades()),
                novoPedidoProduto.getProduto().getValores(),
                NovoPedidoProdutoItemOutput.fromList(novoPedidoProduto.getItems()),
                NovoPedidoProdutoReferenciaOutput.fromList(novoPedidoProduto.getReferencias()),
                NovoPedidoProdutoFlexOutput.fromList(novoPedidoProduto.getFlexiveis())
        );
    }

    /**
     * Keeps input order in a new ArrayList with one output per input, so three products give three
     * outputs. An empty input yields an empty list, and a null input fails in the for-each with
     * NullPointerException.
     */
    public static List<NovoPedidoProdutoOutput> fromList(final List<NovoPedidoProduto> novoPedidoProdutos) {
        final List<NovoPedidoProdutoOutput> novoPedidoProdutoOutputs = new ArrayList<>();

        for (final NovoPedidoProduto novoPedidoProduto : novoPedidoProdutos) {
            novoPedidoProdutoOutputs.add(from(novoPedidoProduto));
        }

        return novoPedidoProdutoOutputs;
    }

    public Set<TabelaRegistroIndice> getIndices() {
        return indices;
    }

    public NovoPedidoProdutoPrecoOutput getPreco() {
        return preco;
    }

    public String getUnidadePadrao() {
        return unidadePadrao;
    }

    public BigDecimal getEstoque() {
        return estoque;
    }

    public List<NovoPedidoProdutoUnidadeOutput> getUnidades() {
        return unidades;
    }

    public Set<TabelaRegistroCampo> getValores() {
        return valores;
    }

    public List<NovoPedidoProdutoItemOutput> getItems() {
        return items;
    }

    public List<NovoPedidoProdutoReferenciaOutput> getCamposFixos() {
        return camposFixos;
    }

    public boolean isFavorito() {
        return favorito;
    }

    public List<NovoPedidoProdutoFlexOutput> getCamposFlexiveis() {
        return camposFlexiveis;
    }
}
