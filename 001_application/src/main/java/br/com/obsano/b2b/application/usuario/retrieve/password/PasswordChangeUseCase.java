/*
 * Abstract use case that takes a PortalUsuarioID and returns a ResponseOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.password;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class PasswordChangeUseCase extends UseCase<PortalUsuarioID, ResponseOutput> {

}
