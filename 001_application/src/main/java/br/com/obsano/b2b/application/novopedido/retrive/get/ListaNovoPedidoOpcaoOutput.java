/*
 * Wraps the new-order options returned by the gateway, converting each domain option into an id
 * and description pair.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.opcoes.NovoPedidoOpcao;

import java.util.HashSet;
import java.util.Set;

public class ListaNovoPedidoOpcaoOutput {

    private Set<NovoPedidoOpcaoOutput> opcoes;

    private ListaNovoPedidoOpcaoOutput(Set<NovoPedidoOpcaoOutput> opcoes) {
        this.opcoes = opcoes;
    }

    /**
     * Builds a fresh HashSet from the input, so the result order is unspecified and the input set
     * is not kept. A null input fails in the loop.
     */
    public static ListaNovoPedidoOpcaoOutput from(Set<NovoPedidoOpcao> opcoes) {
        Set<NovoPedidoOpcaoOutput> opcaoOutputs = new HashSet<>();
        for (NovoPedidoOpcao opcao : opcoes) {
            opcaoOutputs.add(NovoPedidoOpcaoOutput.from(opcao));
        }
        return new ListaNovoPedidoOpcaoOutput(opcaoOutputs);
    }

    public Set<NovoPedidoOpcaoOutput> getOpcoes() {
        return opcoes;
    }

}
