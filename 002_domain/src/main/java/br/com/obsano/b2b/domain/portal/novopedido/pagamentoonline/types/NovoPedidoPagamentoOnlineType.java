/*
 * Two constants, CARTAO_CREDITO and PIX, used as the tipo of NovoPedidoPagamentoOnline.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.types;

public enum NovoPedidoPagamentoOnlineType {

    CARTAO_CREDITO,
    PIX;

}
