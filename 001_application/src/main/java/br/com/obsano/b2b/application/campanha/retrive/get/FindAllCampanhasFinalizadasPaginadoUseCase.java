/*
 * Contract for paging through a portal user's finished campaigns, returning
 * CampanhasPaginadoOutput.
 */
package br.com.obsano.b2b.application.campanha.retrive.get;

import br.com.obsano.b2b.application.PageUseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public abstract class FindAllCampanhasFinalizadasPaginadoUseCase
        extends PageUseCase<PortalUsuarioID, CampanhasPaginadoOutput> {

}
