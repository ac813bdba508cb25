/*
 * Abstract use-case contract: a SendConfirmacaoEmailCommand in, a SendConfirmacaoEmailOutput out.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class SendConfirmacaoEmailUseCase extends UseCase<SendConfirmacaoEmailCommand, SendConfirmacaoEmailOutput> {

}
