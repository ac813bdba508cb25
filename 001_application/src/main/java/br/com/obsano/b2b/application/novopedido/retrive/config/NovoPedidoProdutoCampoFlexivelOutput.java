/*
 * Maps flexible product fields to output objects holding the field mapping and its ordem as a
 * BigDecimal. from copies both values from one element, and fromSet converts a whole set into a
 * new HashSet.
 */
package br.com.obsano.b2b.application.novopedido.retrive.config;

import br.com.obsano.b2b.domain.portal.novopedido.produto.campoflexivel.NovoPedidoProdutoCampoFlex;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class NovoPedidoProdutoCampoFlexivelOutput {

    private String mapeamentoCampo;
    /**
     * Kept exactly as returned by getOrdem. The HashSet built by fromSet keeps no order, so any
     * sequence has to come from sorting on this value.
     */
    private BigDecimal ordem;

    private NovoPedidoProdutoCampoFlexivelOutput(final String mapeamentoCampo,
                                                 final BigDecimal ordem){

        this.mapeamentoCampo = mapeamentoCampo;
        this.ordem = ordem;
    }

    public static NovoPedidoProdutoCampoFlexivelOutput from(final NovoPedidoProdutoCampoFlex novoPedidoProdutoCampoFlex)
    {
        return new NovoPedidoProdutoCampoFlexivelOutput(novoPedidoProdutoCampoFlex.getMapeamentoCampo(),
                novoPedidoProdutoCampoFlex.getOrdem());
    }

    public static Set<NovoPedidoProdutoCampoFlexivelOutput> fromSet(final Set<NovoPedidoProdutoCampoFlex> campoFlexiveis)
    {
        final Set<NovoPedidoProdutoCampoFlexivelOutput> campoFlexivelOutputs = new HashSet<>();
        // A null input gives an empty set rather than null.
        if(campoFlexiveis == null) return campoFlexivelOutputs;
        for(final NovoPedidoProdutoCampoFlex campoFlex: campoFlexiveis)
            campoFlexivelOutputs.add(NovoPedidoProdutoCampoFlexivelOutput.from(campoFlex));
        return campoFlexivelOutputs;
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }
}
