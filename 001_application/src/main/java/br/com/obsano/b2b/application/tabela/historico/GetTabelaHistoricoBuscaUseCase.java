/*
 * Abstract use case that maps a TabelaHistoricoCommand to a TabelaHistoricoBuscaOutput.
 */
package br.com.obsano.b2b.application.tabela.historico;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetTabelaHistoricoBuscaUseCase
    extends UseCase<TabelaHistoricoCommand, TabelaHistoricoBuscaOutput> {

}
