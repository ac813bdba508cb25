/*
 * Two values for TabelaRelatorio.localExibicao, REGISTROS and TOPO, which select where a report is
 * displayed.
 */
package br.com.obsano.b2b.domain.portal.tabela.relatorio.types;

public enum TabelaRelatorioExibicaoType {

    REGISTROS,
    TOPO

}
