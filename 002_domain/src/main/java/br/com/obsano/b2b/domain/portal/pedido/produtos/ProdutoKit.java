/*
 * Wraps the set of kit components built through with; the set is stored and returned as given, and
 * there is no setter.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import java.util.Set;

public class ProdutoKit {

    private Set<ProdutoItemKit> componentes;

    private ProdutoKit(Set<ProdutoItemKit> componentes) {
        this.componentes = componentes;
    }

    public static ProdutoKit with(Set<ProdutoItemKit> componentes) {
        return new ProdutoKit(componentes);
    }

    public Set<ProdutoItemKit> getComponentes() {
        return componentes;
    }
}
