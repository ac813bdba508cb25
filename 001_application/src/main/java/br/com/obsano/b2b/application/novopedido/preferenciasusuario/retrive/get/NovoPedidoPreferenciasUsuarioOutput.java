/*
 * Carries the two preference IDs, delivery address and payment type, out of the application layer
 * as read-only strings copied from the domain preferences object.
 */
package br.com.obsano.b2b.application.novopedido.preferenciasusuario.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.preferenciasusuario.NovoPedidoPreferenciasUsuario;

public class NovoPedidoPreferenciasUsuarioOutput {

    private String enderecoEntregaID;
    private String tipoPagamentoID;

    private NovoPedidoPreferenciasUsuarioOutput(String enderecoEntregaID, String tipoPagamentoID) {
        this.enderecoEntregaID = enderecoEntregaID;
        this.tipoPagamentoID = tipoPagamentoID;
    }

    /**
     * Reads both IDs straight from the domain object, so a null argument throws, which is why the
     * calling use case checks for null first.
     */
    public static NovoPedidoPreferenciasUsuarioOutput from(NovoPedidoPreferenciasUsuario novoPedidoPreferenciasUsuario){
        return new NovoPedidoPreferenciasUsuarioOutput(novoPedidoPreferenciasUsuario.getEnderecoEntregaID(), novoPedidoPreferenciasUsuario.getTipoPagamentoID());
    }

    public String getEnderecoEntregaID() {
        return enderecoEntregaID;
    }

    public String getTipoPagamentoID() {
        return tipoPagamentoID;
    }
}
