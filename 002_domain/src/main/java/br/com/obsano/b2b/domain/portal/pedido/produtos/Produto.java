/*
 * Holds one product as shown on an order screen, as an assembled value: table index keys, a
 * favourite flag, the default unit and the list of units, the cart line, fixed and flexible field
 * lists, field values and the grid. All of these are fixed when with builds the object, and only
 * the kit is attached later through setKit. Nothing is computed here: each getter hands back the
 * reference that was given to with.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoFlexivel;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoReferencia;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.util.List;
import java.util.Set;

public class Produto {

    private final Set<TabelaRegistroIndice> indices;
    private final boolean favorito;
    private final String unidadePadrao;
    private final List<ProdutoUnidade> unidades;
    private final ProdutoCarrinho item;
    private final List<NovoPedidoProdutoReferencia> camposFixos;
    private final List<NovoPedidoProdutoFlexivel> camposFlexiveis;
    private final Set<TabelaRegistroCampo> valores;
    private final ProdutoGrade grade;
    /**
     * The one field that is neither final nor passed to with, so it stays null until setKit is
     * called; code reading getKit must allow for null on products that were never given a kit.
     */
    private ProdutoKit kit;

    private Produto(
            final Set<TabelaRegistroIndice> indices,
            final boolean favorito,
            final String unidadePadrao,
            final List<ProdutoUnidade> unidades,
            final ProdutoCarrinho item,
            final List<NovoPedidoProdutoReferencia> camposFixos,
            final List<NovoPedidoProdutoFlexivel> camposFlexiveis,
            final Set<TabelaRegistroCampo> valores,
            final ProdutoGrade grade
    ) {
        this.indices = indices;
        this.favorito = favorito;
        this.unidadePadrao = unidadePadrao;
        this.unidades = unidades;
        this.item = item;
        this.camposFixos = camposFixos;
        this.camposFlexiveis = camposFlexiveis;
        this.valores = valores;
        this.grade = grade;
    }

    /**
     * The only way to build an instance, because the constructor is private; arguments are stored
     * as given, with no null checks or copies, so a null collection passed here comes back null
     * from its getter.
     */
    public static Produto with(
            final Set<TabelaRegistroIndice> indices,
            final boolean favorito,
            final String unidadePadrao,
            final List<ProdutoUnidade> unidades,
            final ProdutoCarrinho item,
            final List<NovoPedidoProdutoReferencia> camposFixos,
            final List<NovoPedidoProdutoFlexivel> camposFlexiveis,
            final Set<TabelaRegistroCampo> valores,
            final ProdutoGrade grade
    ) {
        return new Produto(
                indices,
                favorito,
                unidadePadrao,
                unidades,
                item,
                camposFixos,
                camposFlexiveis,
                valores,
                grade
        );
    }

    /**
     * Returns the same set that was passed to with, so a caller that changes it changes this
     * product's state too.
     */
    public Set<TabelaRegistroIndice> getIndices() {
        return indices;
    }

    public boolean isFavorito() {
        return favorito;
    }

    public String getUnidadePadrao() {
        return unidadePadrao;
    }

    public List<ProdutoUnidade> getUnidades() {
        return unidades;
    }

    public ProdutoCarrinho getItem() {
        return item;
    }

    public List<NovoPedidoProdutoReferencia> getCamposFixos() {
        return camposFixos;
    }

    public List<NovoPedidoProdutoFlexivel> getCamposFlexiveis() {
        return camposFlexiveis;
    }

    public Set<TabelaRegistroCampo> getValores() {
        return valores;
    }

    public ProdutoGrade getGrade() {
        return grade;
    }

    public ProdutoKit getKit() {
        return kit;
    }

    public void setKit(final ProdutoKit kit) {
        this.kit = kit;
    }
}
