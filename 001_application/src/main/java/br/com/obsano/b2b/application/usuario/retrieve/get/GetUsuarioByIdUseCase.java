/*
 * Abstract contract that takes a PortalUsuarioID and returns that user as a UsuarioOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class GetUsuarioByIdUseCase extends UseCase<PortalUsuarioID, UsuarioOutput> {

}
