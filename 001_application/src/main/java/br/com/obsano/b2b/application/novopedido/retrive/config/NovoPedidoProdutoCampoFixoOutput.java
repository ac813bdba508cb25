/*
 * Converts product fixed-field domain objects into output pairs of reference type and field
 * mapping. from handles one element and reads the reference out of the element's ID. fromSet
 * applies from to each element of a set and collects the results in a new HashSet.
 */
package br.com.obsano.b2b.application.novopedido.retrive.config;

import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixoReferenciaType;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoProdutoCampoFixoOutput {

    private NovoPedidoProdutoCampoFixoReferenciaType referencia;

    private String mapeamentoCampo;

    private NovoPedidoProdutoCampoFixoOutput(final NovoPedidoProdutoCampoFixoReferenciaType referencia,
                                             final String mapeamentoCampo){

        this.referencia = referencia;
        this.mapeamentoCampo = mapeamentoCampo;
    }

    public static NovoPedidoProdutoCampoFixoOutput from(final NovoPedidoProdutoCampoFixo novoPedidoProdutoCampoFixo)
    {
        // The reference comes from the element's ID object, so an element with a null ID throws
        // NullPointerException.
        return new NovoPedidoProdutoCampoFixoOutput(novoPedidoProdutoCampoFixo.getId().getReferencia(),
                                                    novoPedidoProdutoCampoFixo.getMapeamentoCampo());
    }

    public static Set<NovoPedidoProdutoCampoFixoOutput> fromSet(final Set<NovoPedidoProdutoCampoFixo> camposFixos)
    {
        final Set<NovoPedidoProdutoCampoFixoOutput> campoFixoOutputs = new HashSet<>();
        // A null input yields an empty set, never null, so callers can iterate the result
        // directly.
        if(camposFixos == null) return campoFixoOutputs;
        // This class defines no equals or hashCode, so two elements with equal values still give
        // two entries in the result.
        for(final NovoPedidoProdutoCampoFixo novoPedidoProdutoCampoFixo: camposFixos)
            campoFixoOutputs.add(NovoPedidoProdutoCampoFixoOutput.from(novoPedidoProdutoCampoFixo));

        return campoFixoOutputs;
    }

    public NovoPedidoProdutoCampoFixoReferenciaType getReferencia() {
        return referencia;
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }
}
