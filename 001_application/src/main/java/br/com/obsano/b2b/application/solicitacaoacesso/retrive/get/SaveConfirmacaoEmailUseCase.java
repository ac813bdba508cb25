/*
 * Abstract use-case contract: a PortalUsuarioID in, a SaveConfirmacaoEmailOutput out.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class SaveConfirmacaoEmailUseCase extends UseCase<PortalUsuarioID, SaveConfirmacaoEmailOutput> {

}
