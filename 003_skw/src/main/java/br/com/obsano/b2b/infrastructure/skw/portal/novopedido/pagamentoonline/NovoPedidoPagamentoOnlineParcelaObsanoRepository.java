/*
 * Declares the repository for online-payment installment rows, typed by their entity and key; it
 * adds no members and is queried by criteria from the payment repository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcelaSkwID;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoPagamentoOnlineParcelaObsanoRepository extends CodeRepository<NovoPedidoPagamentoOnlineParcelaSkwEntity, NovoPedidoPagamentoOnlineParcelaSkwID> {
}
