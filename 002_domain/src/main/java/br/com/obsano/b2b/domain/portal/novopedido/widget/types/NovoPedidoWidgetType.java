/*
 * Fixed set of widget kinds for the new-order domain; the constants carry no data.
 */
package br.com.obsano.b2b.domain.portal.novopedido.widget.types;

public enum NovoPedidoWidgetType {
    PEDIDO,
    PRODUTO,
    DETALHE_PRODUTO,
    BANNER,
    MINI_BANNER,
    CARD;
}
