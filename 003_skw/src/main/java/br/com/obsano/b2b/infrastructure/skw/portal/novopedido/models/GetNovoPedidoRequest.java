/*
 * Carries a single order identifier as a string, exposed read-only.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

public class GetNovoPedidoRequest {
    private String id;

    public String getId() {
        return id;
    }
}
