/*
 * Port for menu entries: fetch one by ID, list a portal's entries for a profile as a Set, and load
 * an entry's form or table configuration by its ID.
 */
package br.com.obsano.b2b.domain.portal.itemmenu;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.itemmenu.formulario.ConfiguracaoFormulario;
import br.com.obsano.b2b.domain.portal.itemmenu.tabela.ConfiguracaoTabela;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.Set;

public interface ItemMenuGateway {
    ItemMenu findByID(final ItemMenuID itemMenuID);

    Set<ItemMenu> listItemMenuByPerfil(final PortalID portalID, final PerfilType perfilType);

    ConfiguracaoFormulario getConfiguracaoFormulario(final ItemMenuID itemMenuID);

    ConfiguracaoTabela getConfiguracaoTabela(final ItemMenuID itemMenuID);
}
