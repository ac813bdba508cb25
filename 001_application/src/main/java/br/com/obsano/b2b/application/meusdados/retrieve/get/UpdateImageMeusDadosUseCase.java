/*
 * Abstract contract: a PortalUsuario carrying the id and new photo goes in, and a ResponseOutput
 * message comes out.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.ResponseOutput;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;

public abstract class UpdateImageMeusDadosUseCase  extends UseCase<PortalUsuario, ResponseOutput> {

}
