/*
 * Value object holding one portal's financial-area settings: the rendering component, the backing
 * table, whether receipts are sent, and the allowed table actions. The constructor is private, so
 * with is the only way to build one. There are no setters, so fields change only by building a new
 * instance.
 */
package br.com.obsano.b2b.domain.portal.parceiro.financeiro.configuracao;

import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.types.ComponenteType;

import java.util.Set;

public class ConfiguracaoFinanceiro extends ValueObject {

    private PortalID portalID;
    private ComponenteType componente;
    private TabelaID tabelaID;
    private boolean enviaComprovante;
    /**
     * Kept as the same reference the caller passed to with and returned as is by getAcoes. Changes
     * made through either reference are therefore visible here, and null or an empty set are both
     * accepted.
     */
    private Set<TabelaAcao> acoes;

    private ConfiguracaoFinanceiro(PortalID portalID, ComponenteType componente,
                                  TabelaID tabelaID, boolean enviaComprovante, Set<TabelaAcao> acoes) {
        this.portalID = portalID;
        this.componente = componente;
        this.tabelaID = tabelaID;
        this.enviaComprovante = enviaComprovante;
        this.acoes = acoes;
    }

    /**
     * Arguments are assigned in the order given with no validation, so a null portal, component or
     * table ID is kept as is.
     */
    public static ConfiguracaoFinanceiro with(PortalID portalID, ComponenteType componente, TabelaID tabelaID, boolean enviaComprovante, Set<TabelaAcao> acoes) {
        return new ConfiguracaoFinanceiro(portalID, componente, tabelaID, enviaComprovante, acoes);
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

    public boolean isEnviaComprovante() {
        return enviaComprovante;
    }

    public Set<TabelaAcao> getAcoes() {
        return acoes;
    }
}
