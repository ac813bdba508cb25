/*
 * Returns a portal's categories together with the portal's chosen category ordering. It fetches
 * the portal and its categories through two gateways, converts the category tree and pairs it with
 * the portal's ordering. When the category gateway returns null, the result is an empty list with
 * MANUAL ordering.
 */
package br.com.obsano.b2b.application.categoria.retrive.get;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.categoria.Categoria;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.domain.portal.types.OrdenacaoType;

import java.util.ArrayList;
import java.util.List;

public class DefaultFindAllCategoriaUseCase extends FindAllCategoriaUseCase {

    private final PortalGateway portalGateway;
    private final CategoriaGateway gateway;

    public DefaultFindAllCategoriaUseCase(CategoriaGateway gateway, PortalGateway portalGateway){
        this.gateway = gateway;
        this.portalGateway = portalGateway;
    }

    @Override
    public ListaCategoriaOutput execute(PortalID portalID) {
        // The portal is always fetched, but its ordering is read only in the non-null branch. A
        // null portal would throw there.
        Portal portal = this.portalGateway.findById(portalID);
        List<Categoria> categorias = this.gateway.findAll(portalID);

        if(categorias != null){
            return ListaCategoriaOutput
                    .from(portal.getOrdenacaoCategoria(),
                    CategoriaOutput.from(categorias));
        } else{
            // The fallback ordering is fixed to MANUAL here and does not come from the portal.
            return ListaCategoriaOutput.from(OrdenacaoType.MANUAL, new ArrayList<>());
        }
    }
}
