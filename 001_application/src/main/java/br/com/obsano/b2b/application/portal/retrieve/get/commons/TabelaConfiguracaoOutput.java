/*
 * Output pairing a component type with a table identifier and its actions. At construction it
 * converts the domain TabelaID to its string id and the TabelaAcao set to TabelaAcaoOutput
 * objects.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons;

import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaAcaoOutput;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.types.ComponenteType;

import java.util.Set;

public class TabelaConfiguracaoOutput {

    private ComponenteType componente;
    private String tabelaID;
    private Set<TabelaAcaoOutput> acoes;

    private TabelaConfiguracaoOutput(
            final ComponenteType componente,
            final TabelaID tabelaID,
            final Set<TabelaAcao> acoes) {
        this.componente = componente;
        // tabelaID must be non-null because getId() is called on it; only the string id is kept.
        this.tabelaID = tabelaID.getId();
        // Conversion is delegated to TabelaAcaoOutput.fromSet, whose handling of an empty or null
        // set decides what acoes holds.
        this.acoes = TabelaAcaoOutput.fromSet(acoes);
    }

    /**
     * Static factory that forwards its arguments unchanged to the private constructor.
     */
    public static TabelaConfiguracaoOutput with(
            final ComponenteType componente,
            final TabelaID tabelaID,
            final Set<TabelaAcao> acoes){

        return new TabelaConfiguracaoOutput(componente, tabelaID, acoes);
    }

    public ComponenteType getComponente() {
        return componente;
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public Set<TabelaAcaoOutput> getAcoes() {
        return acoes;
    }
}
