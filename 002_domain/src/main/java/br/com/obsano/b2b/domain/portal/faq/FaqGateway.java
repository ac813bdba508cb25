/*
 * Looks up FAQ entries and their category names for a given portal user.
 */
package br.com.obsano.b2b.domain.portal.faq;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.List;

public interface FaqGateway {
    List<Faq> findAll(PortalUsuarioID portalUsuarioID);

    List<String> findAllCategorias(PortalUsuarioID portalUsuarioID);
}
