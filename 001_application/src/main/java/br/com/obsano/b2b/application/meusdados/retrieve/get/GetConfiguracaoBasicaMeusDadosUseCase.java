/*
 * Abstract contract: a PortalUsuarioID goes in and a ConfiguracaoBasicaMeusDadosOutput comes out.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class GetConfiguracaoBasicaMeusDadosUseCase extends UseCase<PortalUsuarioID, ConfiguracaoBasicaMeusDadosOutput> {

}
