/*
 * Follows the same flow as the active-campaign query, but asks the gateway for finished campaigns:
 * one page for the given portal user, mapped to a CampanhasPaginadoOutput that carries the
 * requested page and size.
 */
package br.com.obsano.b2b.application.campanha.retrive.get;

import br.com.obsano.b2b.domain.portal.campanha.CampanhaGateway;
import br.com.obsano.b2b.domain.portal.campanha.CampanhasPaginado;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.ArrayList;

public class DefaultFindAllCampanhasFinalizadasPaginadoUseCase extends FindAllCampanhasFinalizadasPaginadoUseCase {

    private final CampanhaGateway gateway;

    public DefaultFindAllCampanhasFinalizadasPaginadoUseCase(final CampanhaGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public CampanhasPaginadoOutput execute(final PortalUsuarioID usuarioID, final int page, final int size) {
        final CampanhasPaginado campanhasPaginado =
                gateway.findAllFinalizadasPaginado(usuarioID, page, size);
        // Guards against a null list from the gateway, which CampanhaOutput.from(List) cannot
        // iterate; the fallback is an empty page whose total is 0, while page and size still echo
        // the request.
        if (campanhasPaginado.getCampanhas() != null) {
            return CampanhasPaginadoOutput.from(campanhasPaginado, page, size);
        } else {
            return CampanhasPaginadoOutput.from(CampanhasPaginado.with(new ArrayList<>(), 0), page, size);
        }
    }
}
