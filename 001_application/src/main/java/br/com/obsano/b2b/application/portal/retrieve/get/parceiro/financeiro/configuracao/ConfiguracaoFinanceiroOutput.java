/*
 * Turns a ConfiguracaoFinanceiro from the domain into a flat result for callers. The from method
 * reads the component, table ID, enviaComprovante flag and action set, and turns each into a plain
 * value or output type; the getters return them unchanged. The constructor is private, so from is
 * the only way to build an instance.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.configuracao;

import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaAcaoOutput;
import br.com.obsano.b2b.domain.portal.parceiro.financeiro.configuracao.ConfiguracaoFinanceiro;

import java.util.Set;

public class ConfiguracaoFinanceiroOutput {

    /**
     * Holds the name() of the domain component value, so the enum type itself is not exposed.
     */
    private String componente;
    private String tabelaID;
    private boolean enviaComprovante;
    private Set<TabelaAcaoOutput> acoes;

    private ConfiguracaoFinanceiroOutput(
            final String componente,
            final String tabelaID,
            final boolean enviaComprovante,
            final Set<TabelaAcaoOutput> acoes
    ) {
        this.componente = componente;
        this.tabelaID = tabelaID;
        this.enviaComprovante = enviaComprovante;
        this.acoes = acoes;
    }

    public static ConfiguracaoFinanceiroOutput from(final ConfiguracaoFinanceiro configuracaoFinanceiro) {
        // Each getter on the domain object is dereferenced, so a null component or table ID throws
        // NullPointerException; the action set is converted by TabelaAcaoOutput.fromSet.
        return new ConfiguracaoFinanceiroOutput(
                configuracaoFinanceiro.getComponente().name(),
                configuracaoFinanceiro.getTabelaID().getId(),
                configuracaoFinanceiro.isEnviaComprovante(),
                TabelaAcaoOutput.fromSet(configuracaoFinanceiro.getAcoes())
        );
    }

    public String getComponente() {
        return componente;
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public boolean isEnviaComprovante() {
        return enviaComprovante;
    }

    public Set<TabelaAcaoOutput> getAcoes() {
        return acoes;
    }
}
