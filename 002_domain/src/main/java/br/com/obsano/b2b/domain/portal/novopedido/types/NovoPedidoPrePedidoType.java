/*
 * Enumerates three choices, FORMULARIO, FILTRO_OBRIGATORIO and NENHUM, with no fields or methods.
 */
package br.com.obsano.b2b.domain.portal.novopedido.types;

public enum NovoPedidoPrePedidoType {
    FORMULARIO,
    FILTRO_OBRIGATORIO,
    NENHUM
}
