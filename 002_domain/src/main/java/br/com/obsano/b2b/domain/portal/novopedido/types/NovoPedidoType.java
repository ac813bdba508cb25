/*
 * Enumerates three choices, PADRAO, PERSONALIZADO and VITRINE, with no fields or methods.
 */
package br.com.obsano.b2b.domain.portal.novopedido.types;

public enum NovoPedidoType {
    PADRAO,
    PERSONALIZADO,
    VITRINE
}
