/*
 * Contract for reading a table configuration by its TabelaID.
 */
package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

public abstract class GetTabelaByIdUseCase extends UseCase<TabelaID, TabelaOutput> {
}
