/*
 * Fixes the paged contract: a GetTabelaRegistroCommand plus page and size go in, and a
 * TabelaDadosPageOutput comes out.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.dados;

import br.com.obsano.b2b.application.PageUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetTabelaRegistroCommand;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.TabelaDadosPageOutput;

public abstract class GetDadosFinanceiroUseCase extends PageUseCase<GetTabelaRegistroCommand, TabelaDadosPageOutput> {
}
