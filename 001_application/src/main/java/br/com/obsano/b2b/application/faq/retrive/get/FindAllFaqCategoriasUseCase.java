/*
 * Use case contract that maps a portal user ID to that user's FAQ category list output.
 */
package br.com.obsano.b2b.application.faq.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class FindAllFaqCategoriasUseCase extends UseCase<PortalUsuarioID, ListaFaqCategoriasOutput> {
}
