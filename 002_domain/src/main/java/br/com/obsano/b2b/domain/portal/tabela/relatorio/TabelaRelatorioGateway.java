/*
 * Port for loading a table report by its ID and for rendering a print context into the raw bytes
 * of the printed report.
 */
package br.com.obsano.b2b.domain.portal.tabela.relatorio;

import br.com.obsano.b2b.domain.portal.tabela.relatorio.impressao.TabelaRelatorioContexto;

public interface TabelaRelatorioGateway {

    TabelaRelatorio findByID(TabelaRelatorioID id);

    byte[] imprimirRelatorio(TabelaRelatorioContexto contexto);

}
