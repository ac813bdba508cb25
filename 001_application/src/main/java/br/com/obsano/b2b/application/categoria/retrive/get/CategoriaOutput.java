/*
 * Converts a category tree into output objects by recursion. Mapping one category also maps its
 * child list through the list overload. That overload calls the single-category mapping for each
 * element, so the output mirrors the domain tree's shape and order at every level.
 */
package br.com.obsano.b2b.application.categoria.retrive.get;

import br.com.obsano.b2b.domain.portal.categoria.Categoria;

import java.util.ArrayList;
import java.util.List;

public class CategoriaOutput {

    private String id;
    private String ordem;
    private String nome;
    private List<CategoriaOutput> categorias;

    private CategoriaOutput(String id, String ordem, String nome, List<CategoriaOutput> categorias){
        this.id = id;
        this.ordem = ordem;
        this.nome = nome;
        this.categorias = categorias;
    }

    /**
     * The recursion stops at categories whose child list is empty. A null child list would throw
     * inside the list overload.
     */
    public static CategoriaOutput from(Categoria categoria){
        return new CategoriaOutput(
                categoria.getId().getId(),
                categoria.getOrdem(),
                categoria.getNome(),
                from(categoria.getCategorias()));
    }

    public static CategoriaOutput from(String id, String ordem, String nome, List<CategoriaOutput> categorias){
        return new CategoriaOutput(id, ordem, nome, categorias);
    }

    /**
     * Input order is kept. ordem is copied as a string and is not used for sorting.
     */
    public static List<CategoriaOutput> from(List<Categoria> categorias){
        List<CategoriaOutput> categoriasOutput = new ArrayList<>();

        for(Categoria categoria : categorias){
            categoriasOutput.add(from(categoria));
        }

        return categoriasOutput;
    }

    public String getId() {
        return id;
    }

    public String getOrdem() {
        return ordem;
    }

    public String getNome() {
        return nome;
    }

    public List<CategoriaOutput> getCategorias() {
        return categorias;
    }

}
