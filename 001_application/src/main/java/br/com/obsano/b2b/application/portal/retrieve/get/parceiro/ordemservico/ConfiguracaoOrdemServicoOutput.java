/*
 * Converts a ConfiguracaoOrdemServico into plain strings for output: the component enum's name and
 * the raw id of its table ID, read through getters only.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.ordemservico;

import br.com.obsano.b2b.domain.portal.parceiro.ordemservico.ConfiguracaoOrdemServico;

public class ConfiguracaoOrdemServicoOutput {

    private String componente;
    private String tabelaID;

    private ConfiguracaoOrdemServicoOutput(
            final String componente,
            final String tabelaID) {
        this.componente = componente;
        this.tabelaID = tabelaID;
    }

    /**
     * Both getComponente() and getTabelaID() must be non-null here; neither is checked, so either
     * one missing throws NullPointerException.
     */
    public static ConfiguracaoOrdemServicoOutput from(final ConfiguracaoOrdemServico configuracaoOrdemServico) {
        return new ConfiguracaoOrdemServicoOutput(
                configuracaoOrdemServico.getComponente().name(),
                configuracaoOrdemServico.getTabelaID().getId());
    }

    public String getComponente() {
        return componente;
    }

    public String getTabelaID() {
        return tabelaID;
    }
}
