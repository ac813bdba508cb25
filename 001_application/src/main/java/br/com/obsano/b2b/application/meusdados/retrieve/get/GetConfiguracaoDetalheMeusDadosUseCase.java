/*
 * Abstract contract taking a PortalUsuarioID and returning the detail table id as
 * ConfiguracaoDetalheMeusDadosOutput.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class GetConfiguracaoDetalheMeusDadosUseCase extends UseCase<PortalUsuarioID, ConfiguracaoDetalheMeusDadosOutput> {

}
