/*
 * Enumerates six choices, from NAO_VALIDA to PERSONALIZADO, with no fields or methods.
 */
package br.com.obsano.b2b.domain.portal.novopedido.types;

public enum NovoPedidoProdutoEstoqueType {
    NAO_VALIDA,
    LOCAL,
    EMPRESA,
    LOCAL_EMPRESA,
    PERSONALIZADO_SQL,
    PERSONALIZADO
}
