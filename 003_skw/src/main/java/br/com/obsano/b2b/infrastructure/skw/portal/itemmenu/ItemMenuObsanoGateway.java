/*
 * Adapts item-menu persistence to the domain ItemMenuGateway. Each lookup turns a domain
 * ItemMenuID into an ItemMenuSkwID, loads the row through the injected repository, and converts it
 * back with toAggregate or the key's toIdentifier. listItemMenuByPerfil builds a text criterion
 * from portal, profile and the active flag, then collects every matching row into a Set. The two
 * configuration getters read the same row but keep only its linked form or table code, scoped to
 * the row's own portal.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuGateway;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;
import br.com.obsano.b2b.domain.portal.itemmenu.formulario.ConfiguracaoFormulario;
import br.com.obsano.b2b.domain.portal.itemmenu.tabela.ConfiguracaoTabela;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemMenuObsanoGateway implements ItemMenuGateway {

    /**
     * This is the only collaborator, and every query in the class goes through it.
     */
    private final ItemMenuObsanoRepository itemMenuRepository;

    public ItemMenuObsanoGateway(final ItemMenuObsanoRepository itemMenuRepository) {
        this.itemMenuRepository = itemMenuRepository;
    }

    @Override
    public ItemMenu findByID(final ItemMenuID id) {

        // from parses the portal and item code into BigDecimal, so a non-numeric item id fails
        // here before any lookup is made.
        final ItemMenuSkwID itemMenuSkwID = ItemMenuSkwID.from(id);
        final ItemMenuSkwEntity entity = itemMenuRepository.findById(itemMenuSkwID);

        return entity.toAggregate();
    }

    @Override
    public Set<ItemMenu> listItemMenuByPerfil(final PortalID portalID,
                                              final PerfilType perfilType) {

        final PerfilSkwType perfilSkwType = PerfilSkwType.of(perfilType);
        // A HashSet drops the query's row order, and items that ItemMenu's equals treats as equal
        // collapse into one entry.
        final Set<ItemMenu> itensMenu = new HashSet<>();

        // Inactive items are excluded by ATIVO = 'S'. For example, portal 7 with a profile whose
        // stored value is 'V' gives PERFIL = 'V' AND CODCGP = 7 AND ATIVO = 'S'.
        final List<ItemMenuSkwEntity> itensMenuSkw = itemMenuRepository.findByCriteria(
                "PERFIL = '" + perfilSkwType.getValue() + "' AND CODCGP = " + portalID.getValue() + " AND ATIVO = 'S'"
        );

        for (ItemMenuSkwEntity itemMenuSkw : itensMenuSkw) {

            final ItemMenu itemMenu = itemMenuSkw.toAggregate();
            itensMenu.add(itemMenu);
        }

        return itensMenu;
    }

    @Override
    public ConfiguracaoFormulario getConfiguracaoFormulario(final ItemMenuID id) {

        final ItemMenuSkwID itemMenuSkwID = ItemMenuSkwID.from(id);
        final ItemMenuSkwEntity entity = itemMenuRepository.findById(itemMenuSkwID);
        // The domain id is rebuilt from the persistence key to get the portal that scopes the form
        // id.
        final ItemMenuID identifier = itemMenuSkwID.toIdentifier();
        FormularioID formularioID = null;

        // A row without CODFRM still yields a configuration, with a null form id.
        if (entity.getFormularioID() != null) {
            // The numeric code becomes text, so CODFRM 12 on portal 3 gives a FormularioID for
            // portal 3 and "12".
            formularioID = FormularioID.from(identifier.getPortalID(), entity.getFormularioID().toString());
        }

        return ConfiguracaoFormulario.with(
                identifier.getPortalID(),
                ComponenteType.FORMULARIO,
                formularioID
        );
    }

    @Override
    public ConfiguracaoTabela getConfiguracaoTabela(final ItemMenuID id) {

        final ItemMenuSkwID itemMenuSkwID = ItemMenuSkwID.from(id);
        final ItemMenuSkwEntity entity = itemMenuRepository.findById(itemMenuSkwID);
        final ItemMenuID identifier = itemMenuSkwID.toIdentifier();
        TabelaID tabelaID = null;

        // This follows the same pattern as the form lookup: a missing CODCTL gives a
        // ConfiguracaoTabela whose table id is null.
        if (entity.getTabelaID() != null) {
            tabelaID = TabelaID.from(identifier.getPortalID(), entity.getTabelaID().toString());
        }

        return ConfiguracaoTabela.with(
                identifier.getPortalID(),
                ComponenteType.TABELA,
                tabelaID
        );
    }
}
