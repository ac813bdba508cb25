/*
 * Maps project fixed-field domain objects into output pairs of reference type and form field ID.
 * from reads the reference from each element's ID and the form field ID from the element itself.
 * fromSet converts a set element by element into a new HashSet.
 */
package br.com.obsano.b2b.application.novopedido.retrive.config;

import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.NovoPedidoProjetoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.types.NovoPedidoProjetoCampoFixoReferenciaType;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoProjetoCampoFixoOutput {

    private NovoPedidoProjetoCampoFixoReferenciaType referencia;

    private String formularioCampoID;

    private NovoPedidoProjetoCampoFixoOutput(final NovoPedidoProjetoCampoFixoReferenciaType referencia,
                                             final String formularioCampoID){

        this.referencia = referencia;
        this.formularioCampoID = formularioCampoID;
    }

    public static NovoPedidoProjetoCampoFixoOutput from(final NovoPedidoProjetoCampoFixo novoPedidoProjetoCampoFixo)
    {
        // getId() must be non-null on each element, otherwise this line throws
        // NullPointerException.
        return new NovoPedidoProjetoCampoFixoOutput(novoPedidoProjetoCampoFixo.getId().getReferencia(),
                novoPedidoProjetoCampoFixo.getFormularioCampoID());
    }

    public static Set<NovoPedidoProjetoCampoFixoOutput> fromSet(final Set<NovoPedidoProjetoCampoFixo> camposFixos)
    {
        final Set<NovoPedidoProjetoCampoFixoOutput> campoFixoOutputs = new HashSet<>();
        // Returns an empty set for null input, so NovoPedidoOutput never holds null here unless
        // its setter puts one in.
        if(camposFixos == null) return campoFixoOutputs;
        for(final NovoPedidoProjetoCampoFixo novoPedidoProjetoCampoFixo: camposFixos)
            campoFixoOutputs.add(NovoPedidoProjetoCampoFixoOutput.from(novoPedidoProjetoCampoFixo));

        return campoFixoOutputs;
    }

    public NovoPedidoProjetoCampoFixoReferenciaType getReferencia() {
        return referencia;
    }

    public String getFormularioCampoID() {
        return formularioCampoID;
    }
}
