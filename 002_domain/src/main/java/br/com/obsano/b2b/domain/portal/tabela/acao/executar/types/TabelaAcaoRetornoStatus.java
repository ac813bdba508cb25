/*
 * Outcome status of a table action result, either SUCESSO or ERRO, as stored in TabelaAcaoRetorno.
 */
package br.com.obsano.b2b.domain.portal.tabela.acao.executar.types;

public enum TabelaAcaoRetornoStatus {

    SUCESSO,
    ERRO

}
