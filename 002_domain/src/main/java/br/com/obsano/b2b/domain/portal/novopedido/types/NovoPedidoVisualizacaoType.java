/*
 * Enumerates four choices, from UMA_COLUNA to TABELA, with no fields or methods.
 */
package br.com.obsano.b2b.domain.portal.novopedido.types;

public enum NovoPedidoVisualizacaoType {
    UMA_COLUNA,
    QUATRO_COLUNAS,
    CINCO_COLUNAS,
    TABELA
}
