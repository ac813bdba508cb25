/*
 * Use case contract that maps a PortalID to a ListaCategoriaOutput.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.categoria.retrive.get.ListaCategoriaOutput;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetCategoriasVitrineUseCase
        extends UseCase<PortalID, ListaCategoriaOutput> {
}
