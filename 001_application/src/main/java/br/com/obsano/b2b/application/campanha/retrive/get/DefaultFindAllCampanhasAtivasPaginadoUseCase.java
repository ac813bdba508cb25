/*
 * Fetches one page of active campaigns for a portal user from the CampanhaGateway and turns it
 * into a CampanhasPaginadoOutput that echoes back the requested page and size.
 */
package br.com.obsano.b2b.application.campanha.retrive.get;

import br.com.obsano.b2b.domain.portal.campanha.CampanhaGateway;
import br.com.obsano.b2b.domain.portal.campanha.CampanhasPaginado;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.ArrayList;

public class DefaultFindAllCampanhasAtivasPaginadoUseCase extends FindAllCampanhasAtivasPaginadoUseCase {

    private final CampanhaGateway gateway;

    public DefaultFindAllCampanhasAtivasPaginadoUseCase(final CampanhaGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public CampanhasPaginadoOutput execute(final PortalUsuarioID usuarioID, final int page, final int size) {
        final CampanhasPaginado campanhasPaginado =
                gateway.findAllAtivasPaginado(usuarioID, page, size);
        // A null campaign list is replaced by an empty page with total 0, so a request for page 2
        // and size 10 yields no items, currentPage 2, perPage 10 and total 0.
        if (campanhasPaginado.getCampanhas() != null) {
            return CampanhasPaginadoOutput.from(campanhasPaginado, page, size);
        } else {
            return CampanhasPaginadoOutput.from(CampanhasPaginado.with(new ArrayList<>(), 0), page, size);
        }
    }
}
