/*
 * Kind of payload a TabelaAcaoRetorno carries: a file, a link or a message.
 */
package br.com.obsano.b2b.domain.portal.tabela.acao.executar.types;

public enum TabelaAcaoRetornoType {

    ARQUIVO,
    LINK,
    MENSAGEM

}
