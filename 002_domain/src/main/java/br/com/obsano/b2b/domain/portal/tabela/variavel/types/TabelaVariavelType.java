/*
 * Five constants naming the roles a table variable can take.
 */
package br.com.obsano.b2b.domain.portal.tabela.variavel.types;

public enum TabelaVariavelType {

    ARGUMENTO,
    CONTEXTO,
    BUSCA,
    BUSCA_LIKE,
    FILTRO
}
