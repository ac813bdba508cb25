/*
 * Holds two order identifiers as strings, an existing order and a new one, readable only through
 * getters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

public class ConfirmPedidoRequest {
    private String pedidoID;
    private String novoPedidoID;

    public String getPedidoID() {
        return pedidoID;
    }

    public String getNovoPedidoID() {
        return novoPedidoID;
    }
}
