/*
 * Domain aggregate for a portal category that can hold child categories, forming a tree of
 * Categoria objects. It is built through the public constructor or the with factory, which
 * forwards the same eight values. The children list always starts empty and is filled afterwards
 * through getCategorias or replaced through setCategorias.
 */
package br.com.obsano.b2b.domain.portal.categoria;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.categoria.types.GrauType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Categoria extends AggregateRoot<CategoriaID> {

    private String ordem;

    private boolean ativo;

    private String nome;

    private BigDecimal codigoOrigem;

    private String filtro;

    private String regra;
    
    private GrauType grau;

    /**
     * Child categories; the getter hands out this same list, so additions made through it change
     * this object.
     */
    private List<Categoria> categorias;

    public Categoria(CategoriaID categoriaID, String ordem, boolean ativo, String nome, BigDecimal codigoOrigem,
        String filtro, String regra, GrauType grau) {
    	super(categoriaID);
        this.ordem = ordem;
        this.ativo = ativo;
        this.nome = nome;
        this.codigoOrigem = codigoOrigem;
        this.filtro = filtro;
        this.regra = regra;
        this.grau = grau;
        // Starts empty rather than null, so a freshly built category reports no children.
        this.categorias = new ArrayList<>();
    }

	@Override
	public void validate(ValidationHandler handler) {
		
	}
	
	public static Categoria with(
			final CategoriaID categoriaID, final String ordem,
            final boolean ativo, final String nome,
            final BigDecimal codigoOrigem, final String filtro,
            final String regra, final GrauType grau) {
		return new Categoria(categoriaID, ordem, ativo, nome, codigoOrigem, filtro, regra, grau);
	}

    public String getOrdem() {
        return ordem;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getNome() {
        return nome;
    }

    public BigDecimal getCodigoOrigem() {
        return codigoOrigem;
    }

    public String getFiltro() {
        return filtro;
    }

    public String getRegra() {
        return regra;
    }

    public GrauType getGrau() {
        return grau;
    }

    public List<Categoria> getCategorias() {
        return categorias;
    }

    /**
     * Replaces the list reference outright; passing null makes getCategorias return null.
     */
    public void setCategorias(List<Categoria> categorias) {
        this.categorias = categorias;
    }
}
