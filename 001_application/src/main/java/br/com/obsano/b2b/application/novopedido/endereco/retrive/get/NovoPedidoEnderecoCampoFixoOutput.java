/*
 * Converts NovoPedidoEnderecoCampoFixo domain objects into output objects. Each output holds the
 * reference type taken from the object's id and its field-mapping string, and fromSet applies from
 * to every element of a set.
 */
package br.com.obsano.b2b.application.novopedido.endereco.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.types.NovoPedidoEnderecoCampoFixoReferenciaType;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoEnderecoCampoFixoOutput {

    private NovoPedidoEnderecoCampoFixoReferenciaType referencia;
    private String mapeamentoCampo;

    private NovoPedidoEnderecoCampoFixoOutput(final NovoPedidoEnderecoCampoFixoReferenciaType referencia, final String mapeamentoCampo) {
        this.referencia = referencia;
        this.mapeamentoCampo = mapeamentoCampo;
    }

    /**
     * The argument and its id are dereferenced without checks, so a null in either throws
     * NullPointerException.
     */
    public static NovoPedidoEnderecoCampoFixoOutput from(final NovoPedidoEnderecoCampoFixo referencia) {
        return new NovoPedidoEnderecoCampoFixoOutput(
                referencia.getId().getReferencia(),
                referencia.getMapeamentoCampo()
        );
    }

    /**
     * A null set yields an empty HashSet rather than null. This class does not override equals or
     * hashCode, so the result keeps one output per input element even when two outputs hold
     * identical values.
     */
    public static Set<NovoPedidoEnderecoCampoFixoOutput> fromSet(final Set<NovoPedidoEnderecoCampoFixo> referencias) {
        final Set<NovoPedidoEnderecoCampoFixoOutput> novoPedidoEnderecoCampoFixoOutputs = new HashSet<>();

        if (referencias == null) {
            return novoPedidoEnderecoCampoFixoOutputs;
        }

        for (final var novoPedidoEnderecoCampoFixo : referencias) {
            novoPedidoEnderecoCampoFixoOutputs.add(NovoPedidoEnderecoCampoFixoOutput.from(novoPedidoEnderecoCampoFixo));
        }

        return novoPedidoEnderecoCampoFixoOutputs;
    }

    public NovoPedidoEnderecoCampoFixoReferenciaType getReferencia() { return referencia; }

    public String getMapeamentoCampo() { return mapeamentoCampo; }

}
