/*
 * Pairs a list of category outputs with the ordering type meant for them. The list is not sorted
 * here, so applying ordenacao is up to whoever reads it. Both values are set once, through the
 * constructor or from.
 */
package br.com.obsano.b2b.application.categoria.retrive.get;

import br.com.obsano.b2b.domain.portal.types.OrdenacaoType;

import java.util.List;

public class ListaCategoriaOutput {

    private OrdenacaoType ordenacao;
    private List<CategoriaOutput> categorias;

    public ListaCategoriaOutput(OrdenacaoType ordenacao, List<CategoriaOutput> categorias){
        this.ordenacao = ordenacao;
        this.categorias = categorias;
    }

    public static ListaCategoriaOutput from(OrdenacaoType ordenacao, List<CategoriaOutput> categorias){
        return new ListaCategoriaOutput(ordenacao, categorias);
    }

    public List<CategoriaOutput> getCategorias() {
        return categorias;
    }

    public OrdenacaoType getOrdenacao() {
        return ordenacao;
    }
}
