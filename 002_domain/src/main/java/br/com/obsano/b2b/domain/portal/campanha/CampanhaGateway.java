/*
 * Read port for campaigns: paged lists of active or finished campaigns for one portal user, each
 * with a total, plus lookup of one campaign by id.
 */
package br.com.obsano.b2b.domain.portal.campanha;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public interface CampanhaGateway {

    CampanhasPaginado findAllAtivasPaginado(final PortalUsuarioID portalUsuarioID, final int pagina, final int tamanho);

    CampanhasPaginado findAllFinalizadasPaginado(final PortalUsuarioID portalUsuarioID, final int pagina, final int tamanho);

    Campanha findById(final CampanhaID campanhaID);
}
