/*
 * Returns a portal's storefront categories together with the portal's category ordering. The
 * portal is always loaded first, and then the categories are fetched by portal id. When the
 * vitrine gateway returns null for the categories, the result is an empty list ordered MANUAL and
 * the portal's ordering is not used.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.application.categoria.retrive.get.CategoriaOutput;
import br.com.obsano.b2b.application.categoria.retrive.get.ListaCategoriaOutput;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.types.OrdenacaoType;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;

import java.util.ArrayList;

public class DefaultGetCategoriasVitrineUseCase extends GetCategoriasVitrineUseCase {

    private final VitrineGateway gateway;
    private final PortalGateway portalGateway;

    public DefaultGetCategoriasVitrineUseCase(final VitrineGateway gateway,
                                              final PortalGateway portalGateway) {
        this.gateway = gateway;
        this.portalGateway = portalGateway;
    }

    @Override
    public ListaCategoriaOutput execute(final PortalID portalID) {
        final var portal = portalGateway.findById(portalID);

        final var categorias = gateway.getCategorias(portalID);
        // Only null counts as missing. An empty list still goes out with the portal's own
        // ordering.
        if (categorias != null) {
            return ListaCategoriaOutput.from(portal.getOrdenacaoCategoria(), CategoriaOutput.from(categorias));
        }
        return ListaCategoriaOutput.from(OrdenacaoType.MANUAL, new ArrayList<>());
    }
}
