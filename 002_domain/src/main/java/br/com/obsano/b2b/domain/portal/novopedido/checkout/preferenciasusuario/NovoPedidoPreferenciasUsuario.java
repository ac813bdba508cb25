/*
 * Carries two string IDs for a new order's checkout, enderecoEntregaID and tipoPagamentoID. It is
 * built only through from and exposed through getters with no setters.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.preferenciasusuario;

public class NovoPedidoPreferenciasUsuario {

    /**
     * Both are plain strings with no checks, so either may be null or empty when a caller has
     * none.
     */
    private String enderecoEntregaID;
    private String tipoPagamentoID;

    private NovoPedidoPreferenciasUsuario(final String enderecoEntregaID,
                                          final String tipoPagamentoID) {
        this.enderecoEntregaID = enderecoEntregaID;
        this.tipoPagamentoID = tipoPagamentoID;
    }

    public static NovoPedidoPreferenciasUsuario from(final String enderecoEntregaID,
                                                     final String tipoPagamentoID) {
        return new NovoPedidoPreferenciasUsuario(enderecoEntregaID, tipoPagamentoID);
    }

    public String getEnderecoEntregaID() {
        return enderecoEntregaID;
    }

    public String getTipoPagamentoID() {
        return tipoPagamentoID;
    }
}
