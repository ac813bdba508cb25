/*
 * Binds UseCase to take a TabelaID and return the table's actions as a list of AcaoTabelaOutput.
 */
package br.com.obsano.b2b.application.tabela.acoes.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.List;

public abstract class GetAcaoTabelaByIdUseCase extends UseCase<TabelaID, List<AcaoTabelaOutput>> {
}
