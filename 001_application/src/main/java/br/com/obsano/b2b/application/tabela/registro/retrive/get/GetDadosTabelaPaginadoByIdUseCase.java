/*
 * Paged counterpart: PageUseCase supplies execute with page and size, producing a
 * TabelaDadosPageOutput.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.application.PageUseCase;

public abstract class GetDadosTabelaPaginadoByIdUseCase
        extends PageUseCase<GetTabelaRegistroCommand, TabelaDadosPageOutput> {
}
