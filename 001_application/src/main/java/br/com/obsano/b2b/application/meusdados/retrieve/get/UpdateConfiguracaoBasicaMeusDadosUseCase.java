/*
 * Abstract contract: a full PortalUsuario goes in, and the saved basic data comes out as
 * ConfiguracaoBasicaMeusDadosOutput.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;

public abstract class UpdateConfiguracaoBasicaMeusDadosUseCase extends UseCase<PortalUsuario, ConfiguracaoBasicaMeusDadosOutput> {

}
