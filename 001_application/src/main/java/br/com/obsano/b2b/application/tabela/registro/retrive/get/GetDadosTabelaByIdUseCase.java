/*
 * Abstract use case contract taking a GetTabelaRegistroCommand and returning a
 * TabelaDadosListOutput.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetDadosTabelaByIdUseCase
        extends UseCase<GetTabelaRegistroCommand, TabelaDadosListOutput> {
}
