/*
 * Two table action kinds, REGISTRO and TELA, with no behaviour of their own.
 */
package br.com.obsano.b2b.domain.portal.tabela.acao.types;

public enum TabelaAcaoType {

    REGISTRO,
    TELA

}
