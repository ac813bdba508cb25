/*
 * Value object that ties a portal and a component type to one table identifier. The private
 * constructor makes with the only entry point, and no setter exists, so the three fields keep
 * their construction values.
 */
package br.com.obsano.b2b.domain.portal.itemmenu.tabela;

import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.ComponenteType;

public class ConfiguracaoTabela extends ValueObject {
    private PortalID portalID;
    private ComponenteType componente;
    private TabelaID tabelaID;

    private ConfiguracaoTabela(PortalID portalID, ComponenteType componente, TabelaID tabelaID) {
        this.portalID = portalID;
        this.componente = componente;
        this.tabelaID = tabelaID;
    }

    /**
     * Does no validation; null arguments are stored as given.
     */
    public static ConfiguracaoTabela with(PortalID portalID, ComponenteType componente, TabelaID tabelaID) {
        return new ConfiguracaoTabela(portalID, componente, tabelaID);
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
}
