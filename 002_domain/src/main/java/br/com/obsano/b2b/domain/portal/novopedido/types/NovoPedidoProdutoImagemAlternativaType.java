/*
 * Enumerates three choices, REPOSITORIO, ARQUIVO and URL, with no fields or methods.
 */
package br.com.obsano.b2b.domain.portal.novopedido.types;

public enum NovoPedidoProdutoImagemAlternativaType {
    REPOSITORIO,
    ARQUIVO,
    URL
}
