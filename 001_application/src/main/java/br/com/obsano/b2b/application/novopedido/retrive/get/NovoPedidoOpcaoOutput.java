/*
 * Output pair of id and description for one new-order option. ListaNovoPedidoOpcaoOutput builds
 * one for each option the gateway returns.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.opcoes.NovoPedidoOpcao;

public class NovoPedidoOpcaoOutput {

    private String id;

    private String descricao;

    private NovoPedidoOpcaoOutput(String id, String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    /**
     * Both values are read from the option at call time; later reassignment of the option's fields
     * does not change this output.
     */
    public static NovoPedidoOpcaoOutput from(NovoPedidoOpcao novoPedidoOpcao) {
        return new NovoPedidoOpcaoOutput(novoPedidoOpcao.getId(), novoPedidoOpcao.getDescricao());
    }

    public String getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }
}
