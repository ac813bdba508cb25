/*
 * Abstract contract that takes a TabelaID and produces the list of status outputs for that table;
 * DefaultStatusTabelaByIdUseCase implements it.
 */
package br.com.obsano.b2b.application.tabela.status.retrive.config;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaStatusOutput;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.List;

public abstract class GetStatusTabelaByIdUseCase extends UseCase<TabelaID, List<TabelaStatusOutput>> {

}
