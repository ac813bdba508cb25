/*
 * Seven constants naming the data kinds of a table variable.
 */
package br.com.obsano.b2b.domain.portal.tabela.variavel.types;

public enum TabelaVariavelTipoType {

    TEXTO_LONGO,
    DATA,
    NUMERO_DECIMAL,
    DATA_HORA,
    NUMERO_INTEIRO,
    TEXTO_CURTO,
    HORA
}
