/*
 * Value object with one portal's service-order settings: the component used to render the area and
 * the table that backs it. It is built only through with, since the constructor is private, and
 * exposes getters only.
 */
package br.com.obsano.b2b.domain.portal.parceiro.ordemservico;

import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.ComponenteType;

public class ConfiguracaoOrdemServico extends ValueObject {

    private PortalID portalID;
    private ComponenteType componente;
    private TabelaID tabelaID;

    private ConfiguracaoOrdemServico(final PortalID portalID, final ComponenteType componente, final TabelaID tabelaID) {
        this.portalID = portalID;
        this.componente = componente;
        this.tabelaID = tabelaID;
    }

    /**
     * Arguments are stored without checks, so null values pass through to the getters unchanged.
     */
    public static ConfiguracaoOrdemServico with(PortalID portalID, ComponenteType componente, TabelaID tabelaID) {
        return new ConfiguracaoOrdemServico(portalID, componente, tabelaID);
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
