/*
 * Abstract use case that maps a TabelaID to a ListaCampoTabelaOutput; implementations supply
 * execute.
 */
package br.com.obsano.b2b.application.tabela.campo.retrieve.config;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

public abstract class GetCampoTabelaByIdUseCase extends
    UseCase<TabelaID, ListaCampoTabelaOutput> {

}
