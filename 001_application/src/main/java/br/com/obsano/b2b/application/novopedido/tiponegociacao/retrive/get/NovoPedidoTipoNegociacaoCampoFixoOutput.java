/*
 * Turns the fixed-field entries of a negotiation type into flat outputs, each holding a reference
 * type and a field mapping. from converts one entry, and fromSet maps a whole set through it into
 * a new HashSet.
 */
package br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.types.NovoPedidoTipoNegociacaoCampoFixoReferenciaType;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoTipoNegociacaoCampoFixoOutput {

    private NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia;
    private String mapeamentoCampo;

    private NovoPedidoTipoNegociacaoCampoFixoOutput(NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia, String mapeamentoCampo) {
        this.referencia = referencia;
        this.mapeamentoCampo = mapeamentoCampo;
    }

    /**
     * The reference type is read from the entry's id, not from the entry itself, so an entry whose
     * getId returns null throws NullPointerException here.
     */
    public static NovoPedidoTipoNegociacaoCampoFixoOutput from(NovoPedidoTipoNegociacaoCampoFixo referencia) {
        return new NovoPedidoTipoNegociacaoCampoFixoOutput(referencia.getId().getReferencia(), referencia.getMapeamentoCampo());
    }

    public static Set<NovoPedidoTipoNegociacaoCampoFixoOutput> fromSet(Set<NovoPedidoTipoNegociacaoCampoFixo> referencias) {
        final Set<NovoPedidoTipoNegociacaoCampoFixoOutput> novoPedidoTipoNegociacaoCampoFixoOutputs = new HashSet<>();
        // A null input gives an empty set rather than null, so callers can iterate the result
        // without checking.
        if (referencias == null) {
            return novoPedidoTipoNegociacaoCampoFixoOutputs;
        }

        for (NovoPedidoTipoNegociacaoCampoFixo novoPedidoTipoNegociacaoCampoFixo : referencias) {
            // This class defines no equals or hashCode, so every converted entry stays a separate
            // element of the HashSet, even when two entries carry the same values.
            novoPedidoTipoNegociacaoCampoFixoOutputs.add(NovoPedidoTipoNegociacaoCampoFixoOutput.from(novoPedidoTipoNegociacaoCampoFixo));
        }

        return novoPedidoTipoNegociacaoCampoFixoOutputs;
    }

    public NovoPedidoTipoNegociacaoCampoFixoReferenciaType getReferencia() {
        return referencia;
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }
}
