/*
 * Binds UseCase to take a TabelaAcaoCommand and return a TabelaAcaoRetornoOutput.
 */
package br.com.obsano.b2b.application.tabela.acoes.retrive.execute;

import br.com.obsano.b2b.application.UseCase;

public abstract class ExecuteTabelaAcaoByIdUseCase
        extends UseCase<TabelaAcaoCommand, TabelaAcaoRetornoOutput> {
}
