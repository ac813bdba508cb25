/*
 * Composite identifier made of the owning NovoPedidoID plus a string pagamentoOnlineID. It is
 * created only through from, and both parts are read-only afterwards.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class NovoPedidoPagamentoOnlineID extends Identifier {

    private NovoPedidoID novoPedidoID;
    private String pagamentoOnlineID;

    private NovoPedidoPagamentoOnlineID(NovoPedidoID novoPedidoID, String pagamentoOnlineID) {
        this.novoPedidoID = novoPedidoID;
        this.pagamentoOnlineID = pagamentoOnlineID;
    }

    /**
     * Stores both parts as given, without checks. A null novoPedidoID or pagamentoOnlineID is kept
     * and returned by the getters.
     */
    public static NovoPedidoPagamentoOnlineID from(NovoPedidoID novoPedidoID, String pagamentoOnlineID) {
        return new NovoPedidoPagamentoOnlineID(
                novoPedidoID,
                pagamentoOnlineID
        );
    }

    public NovoPedidoID getNovoPedidoID() {
        return novoPedidoID;
    }

    public String getPagamentoOnlineID() {
        return pagamentoOnlineID;
    }

}
