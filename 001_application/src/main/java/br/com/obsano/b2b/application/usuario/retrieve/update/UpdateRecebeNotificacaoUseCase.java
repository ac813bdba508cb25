/*
 * Fixes the notification-update contract as UpdateRecebeNotificacaoCommand in and
 * UpdateRecebeNotificacaoOutput out.
 */
package br.com.obsano.b2b.application.usuario.retrieve.update;

import br.com.obsano.b2b.application.UseCase;

public abstract class UpdateRecebeNotificacaoUseCase extends UseCase<UpdateRecebeNotificacaoCommand, UpdateRecebeNotificacaoOutput> {
	
}
