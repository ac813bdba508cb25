/*
 * Abstract use case mapping a portal user id to the bell summary output.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class GetSinoUseCase extends UseCase<PortalUsuarioID, SinoOutput> {
}
