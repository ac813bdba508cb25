/*
 * Abstract use case that maps a portal id to its categories and their ordering, with execute
 * redeclared as abstract.
 */
package br.com.obsano.b2b.application.categoria.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class FindAllCategoriaUseCase extends UseCase<PortalID, ListaCategoriaOutput> {

    @Override
    public abstract ListaCategoriaOutput execute(PortalID portalID);

}
