/*
 * Converts NovoPedidoEnderecoReferencia domain objects into output pairs of a fixed-field
 * reference type and a value. fromList maps a list in order and is what NovoPedidoEnderecoOutput
 * uses to build its camposFixos.
 */
package br.com.obsano.b2b.application.novopedido.endereco.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.NovoPedidoEnderecoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.types.NovoPedidoEnderecoCampoFixoReferenciaType;

import java.util.ArrayList;
import java.util.List;

public class NovoPedidoEnderecoReferenciaOutput {

    private NovoPedidoEnderecoCampoFixoReferenciaType referencia;
    /**
     * Typed as Object, so it keeps whatever type the domain reference returns, and consumers must
     * inspect or cast it.
     */
    private Object valor;

    private NovoPedidoEnderecoReferenciaOutput(NovoPedidoEnderecoCampoFixoReferenciaType referencia, Object valor) {
        this.referencia = referencia;
        this.valor = valor;
    }

    public static NovoPedidoEnderecoReferenciaOutput from(final NovoPedidoEnderecoReferencia referencia) {
        return new NovoPedidoEnderecoReferenciaOutput(referencia.getReferencia(), referencia.getValor());
    }

    /**
     * A null list throws NullPointerException at the loop, and an empty list returns an empty
     * ArrayList; the result has one output per element.
     */
    public static List<NovoPedidoEnderecoReferenciaOutput> fromList(final List<NovoPedidoEnderecoReferencia> referencias) {
        final List<NovoPedidoEnderecoReferenciaOutput> novoPedidoEnderecoReferenciaOutputs = new ArrayList<>();

        for (final var novoPedidoEnderecoReferencia : referencias) {
            novoPedidoEnderecoReferenciaOutputs.add(NovoPedidoEnderecoReferenciaOutput.from(novoPedidoEnderecoReferencia));
        }

        return novoPedidoEnderecoReferenciaOutputs;
    }

    public NovoPedidoEnderecoCampoFixoReferenciaType getReferencia() { return referencia; }

    public Object getValor() { return valor; }

}
