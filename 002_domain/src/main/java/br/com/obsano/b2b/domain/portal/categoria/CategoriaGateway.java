/*
 * Port for reading categories: all of them for one portal, or one by CategoriaID.
 */
package br.com.obsano.b2b.domain.portal.categoria;

import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.List;

public interface CategoriaGateway {

    List<Categoria> findAll(final PortalID portalID);

    Categoria findById(final CategoriaID categoriaID);

}
