/*
 * Three selection modes for a table action: UNICA, MULTIPLA and NENHUM.
 */
package br.com.obsano.b2b.domain.portal.tabela.acao.types;

public enum TabelaAcaoSelecaoType {

    UNICA,
    MULTIPLA,
    NENHUM

}
