/*
 * Converts the fixed-field references of a negotiation type into outputs, each pairing a reference
 * type with its value. from copies both fields of one domain reference. fromList maps a list
 * element by element in order, and NovoPedidoTipoNegociacaoOutput calls fromList for its
 * camposFixos.
 */
package br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacaoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.types.NovoPedidoTipoNegociacaoCampoFixoReferenciaType;

import java.util.ArrayList;
import java.util.List;

public class NovoPedidoTipoNegociacaoReferenciaOutput {

    private NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia;
    /**
     * Held as Object, exactly as the domain reference's getValor returns it, with no conversion or
     * type check.
     */
    private Object valor;

    private NovoPedidoTipoNegociacaoReferenciaOutput(NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia, Object valor) {
        this.referencia = referencia;
        this.valor = valor;
    }

    public static NovoPedidoTipoNegociacaoReferenciaOutput from(NovoPedidoTipoNegociacaoReferencia referencia) {
        return new NovoPedidoTipoNegociacaoReferenciaOutput(referencia.getReferencia(), referencia.getValor());
    }

    public static List<NovoPedidoTipoNegociacaoReferenciaOutput> fromList(List<NovoPedidoTipoNegociacaoReferencia> referencias) {
        List<NovoPedidoTipoNegociacaoReferenciaOutput> novoPedidoTipoNegociacaoReferenciaOutputs = new ArrayList<>();

        // A null list throws NullPointerException here. An empty list gives an empty ArrayList,
        // and any other list gives one output per reference, in the same order.
        for (NovoPedidoTipoNegociacaoReferencia novoPedidoTipoNegociacaoReferencia : referencias) {
            novoPedidoTipoNegociacaoReferenciaOutputs.add(NovoPedidoTipoNegociacaoReferenciaOutput.from(novoPedidoTipoNegociacaoReferencia));
        }

        return novoPedidoTipoNegociacaoReferenciaOutputs;
    }

    public NovoPedidoTipoNegociacaoCampoFixoReferenciaType getReferencia() {
        return referencia;
    }

    public Object getValor() {
        return valor;
    }


}
