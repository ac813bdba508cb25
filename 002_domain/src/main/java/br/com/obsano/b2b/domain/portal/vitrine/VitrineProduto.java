/*
 * Wraps one product record, a TabelaRegistro, with a default unit string and four lists that are
 * filled in later: unidades, items, referencias and flexiveis. Only the record and the default
 * unit are set at creation. Each list stays null until its setter runs, so a caller builds one in
 * steps.
 */
package br.com.obsano.b2b.domain.portal.vitrine;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoFlex;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoItem;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidade;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.util.List;

public class VitrineProduto {

    private TabelaRegistro produto;
    private String unidadePadrao;

    /**
     * Set through setUnidades after creation, so getUnidades returns null before then. The setter
     * stores the caller's list itself, not a copy, and items works the same way.
     */
    private List<NovoPedidoProdutoUnidade> unidades;
    private List<NovoPedidoProdutoItem> items;

    /**
     * These follow the same deferred pattern and stay null until setReferencias or setFlexiveis is
     * called.
     */
    private List<NovoPedidoProdutoReferencia> referencias;
    private List<NovoPedidoProdutoFlex> flexiveis;

    /**
     * Public, so callers may skip from; both paths produce the same object, and neither checks for
     * null.
     */
    public VitrineProduto(final TabelaRegistro produto,
                          final String unidadePadrao) {
        this.produto = produto;
        this.unidadePadrao = unidadePadrao;
    }

    public static VitrineProduto from(final TabelaRegistro produto,
                                      final String unidadePadrao) {
        return new VitrineProduto(produto, unidadePadrao);
    }

    public TabelaRegistro getProduto() {
        return produto;
    }

    public List<NovoPedidoProdutoUnidade> getUnidades() {
        return unidades;
    }

    public String getUnidadePadrao() {
        return unidadePadrao;
    }

    public void setUnidades(List<NovoPedidoProdutoUnidade> unidades) {
        this.unidades = unidades;
    }

    public List<NovoPedidoProdutoItem> getItems() {
        return items;
    }

    public void setItems(List<NovoPedidoProdutoItem> items) {
        this.items = items;
    }

    public List<NovoPedidoProdutoReferencia> getReferencias() {
        return referencias;
    }

    public List<NovoPedidoProdutoFlex> getFlexiveis() {
        return flexiveis;
    }

    public void setReferencias(List<NovoPedidoProdutoReferencia> referencias) {
        this.referencias = referencias;
    }

    public void setFlexiveis(List<NovoPedidoProdutoFlex> flexiveis) {
        this.flexiveis = flexiveis;
    }
}
