/*
 * Enumerates eight choices, starting with FIXO, and declares no fields or methods.
 */
package br.com.obsano.b2b.domain.portal.novopedido.types;

public enum NovoPedidoProdutoLocalType {
    FIXO,
    CADASTRO_PRODUTO,
    CADASTRO_EMPRESA,
    CADASTRO_PARCEIRO,
    SEM_LOCAL,
    PERSONALIZADO,
    PREFERENCIA,
    FLUXO_SANKHYA
}
