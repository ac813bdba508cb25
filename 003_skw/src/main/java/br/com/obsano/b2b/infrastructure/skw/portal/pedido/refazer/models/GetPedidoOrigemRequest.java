/*
 * Carries a single id; the class offers a getter for it but no setter.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.refazer.models;

public class GetPedidoOrigemRequest {
    private String id;

    public String getId() {
        return id;
    }
}
