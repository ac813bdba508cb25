/*
 * Identifies one parcela by combining the parent NovoPedidoPagamentoOnlineID with a
 * NovoPedidoCondicaoPagamentoParcelaType value. This nests the keys: NovoPedidoID inside
 * NovoPedidoPagamentoOnlineID, then the parcela enum. One online payment entry can therefore have
 * at most twelve distinct parcela keys, one per enum constant.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineID;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela.types.NovoPedidoCondicaoPagamentoParcelaType;

public class NovoPedidoPagamentoOnlineParcelaID extends Identifier {

    private NovoPedidoPagamentoOnlineID pagamentoOnlineID;
    private NovoPedidoCondicaoPagamentoParcelaType parcela;

    private NovoPedidoPagamentoOnlineParcelaID(NovoPedidoPagamentoOnlineID pagamentoOnlineID, NovoPedidoCondicaoPagamentoParcelaType parcela) {
        this.pagamentoOnlineID = pagamentoOnlineID;
        this.parcela = parcela;
    }

    /**
     * Neither part is validated, so a null parent ID or a null parcela value is stored as given.
     */
    public static NovoPedidoPagamentoOnlineParcelaID from(NovoPedidoPagamentoOnlineID pagamentoOnlineID,
                                                          NovoPedidoCondicaoPagamentoParcelaType parcela) {
        return new NovoPedidoPagamentoOnlineParcelaID(
                pagamentoOnlineID,
                parcela
        );
    }

    public NovoPedidoPagamentoOnlineID getPagamentoOnlineID() {
        return pagamentoOnlineID;
    }

    public NovoPedidoCondicaoPagamentoParcelaType getParcela() {
        return parcela;
    }

}
