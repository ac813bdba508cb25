/*
 * Provider values that MeioPagamento stores in its tipo field.
 */
package br.com.obsano.b2b.domain.portal.meiopagamento.types;

public enum MeioPagamentoType {
    CIELO,
    GETNET,
    PAGSEGURO
}
