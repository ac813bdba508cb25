/*
 * Loads a form either by its identifier or by a key within a portal.
 */
package br.com.obsano.b2b.domain.portal.formulario;

import br.com.obsano.b2b.domain.portal.PortalID;

public interface FormularioGateway {
    Formulario findByID(FormularioID id);
    Formulario findByChave(PortalID portalID, String chave);
}
