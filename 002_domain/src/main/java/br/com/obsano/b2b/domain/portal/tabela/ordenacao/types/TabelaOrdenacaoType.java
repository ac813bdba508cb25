/*
 * Kinds of sort option: by a plain field, or custom.
 */
package br.com.obsano.b2b.domain.portal.tabela.ordenacao.types;

public enum TabelaOrdenacaoType {
    CAMPO,
    PERSONALIZADO
}
