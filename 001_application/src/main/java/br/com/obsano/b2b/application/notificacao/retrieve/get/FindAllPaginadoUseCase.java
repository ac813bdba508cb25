/*
 * Abstract paged use case taking a portal user id and returning one page of notifications.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.application.PageUseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class FindAllPaginadoUseCase extends PageUseCase<PortalUsuarioID, TodasNotificacoesOutput> {
}
