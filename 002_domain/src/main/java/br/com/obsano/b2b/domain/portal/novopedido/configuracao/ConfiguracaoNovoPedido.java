/*
 * Value object that bundles a portal, a component type, a table ID and the set of table actions
 * configured for a new order. It is created through the static with factory and read back through
 * getters. No field is reassigned after construction.
 */
package br.com.obsano.b2b.domain.portal.novopedido.configuracao;

import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.types.ComponenteType;

import java.util.Set;

public class ConfiguracaoNovoPedido extends ValueObject {

    private PortalID portalID;
    private ComponenteType componente;

    private TabelaID tabelaID;

    /**
     * Kept as the very Set passed to with and handed out unchanged, so a caller that changes it
     * also changes this object. Null is accepted.
     */
    private Set<TabelaAcao> acoes;

    private ConfiguracaoNovoPedido(final PortalID portalID,
                                   final ComponenteType componente,
                                   final TabelaID tabelaID,
                                   final Set<TabelaAcao> acoes) {
        this.portalID = portalID;
        this.componente = componente;
        this.tabelaID = tabelaID;
        this.acoes = acoes;
    }

    /**
     * Does no validation: any of the four arguments may be null, and they go straight to the
     * private constructor.
     */
    public static ConfiguracaoNovoPedido with(final PortalID portalID,
                                              final ComponenteType componente,
                                              final TabelaID tabelaID,
                                              final Set<TabelaAcao> acoes) {

        return new ConfiguracaoNovoPedido(portalID, componente, tabelaID, acoes);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public ComponenteType getComponente() {
        return componente;
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public Set<TabelaAcao> getAcoes() {
        return acoes;
    }
}
