/*
 * Abstract use case mapping a portal user id to that user's next notification output.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class GetProximaUseCase extends UseCase<PortalUsuarioID, NotificacaoOutput> {
}
