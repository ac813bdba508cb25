/*
 * Contract for printing a table report from a TabelaRelatorioCommand.
 */
package br.com.obsano.b2b.application.tabela.relatorio.retrive.print;

import br.com.obsano.b2b.application.UseCase;

public abstract class ImpressaoRelatorioByContextoUseCase
		extends UseCase<TabelaRelatorioCommand, TabelaRelatorioRetornoOutput> {
}
