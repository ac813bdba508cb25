/*
 * Flattens a ConfiguracaoCarteiraCliente into an output of strings plus card configurations. It
 * holds the component enum's name, five optional table IDs as raw ids, and the cards converted by
 * CardConfigOutput.fromSet. All state is set once through from() and exposed only by getters.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.vendedor.carteiracliente;

import br.com.obsano.b2b.application.card.retrive.config.CardConfigOutput;
import br.com.obsano.b2b.domain.portal.vendedor.carteiracliente.ConfiguracaoCarteiraCliente;

import java.util.Set;

public class ConfiguracaoCarteiraClienteOutput {

    private String componente;
    private String tabelaDetalheID;
    private String tabelaID;
    private String tabelaFaturasID;
    private String tabelaPedidosID;
    private String tabelaProdutosMaisCompradosID;
    /**
     * Holds the set exactly as CardConfigOutput.fromSet returns it for the configuration's cards.
     */
    private Set<CardConfigOutput> cards;

    /**
     * The five String ID parameters share one type, so swapping two of them in from() still
     * compiles. Keep the order: componente, detalhe, tabela, faturas, pedidos, mais comprados,
     * cards.
     */
    private ConfiguracaoCarteiraClienteOutput(
            final String componente,
            final String tabelaDetalheID,
            final String tabelaID,
            final String tabelaFaturasID,
            final String tabelaPedidosID,
            final String tabelaProdutosMaisCompradosID,
            final Set<CardConfigOutput> cards) {
        this.componente = componente;
        this.tabelaDetalheID = tabelaDetalheID;
        this.tabelaID = tabelaID;
        this.tabelaFaturasID = tabelaFaturasID;
        this.tabelaPedidosID = tabelaPedidosID;
        this.tabelaProdutosMaisCompradosID = tabelaProdutosMaisCompradosID;
        this.cards = cards;
    }

    /**
     * Each table ID is null-checked, so an unconfigured table yields a null string rather than an
     * exception; componente has no such check and must be present. Example: a tabelaID with id
     * "T1" and no faturas table give getTabelaID() "T1" and getTabelaFaturasID() null.
     */
    public static ConfiguracaoCarteiraClienteOutput from(final ConfiguracaoCarteiraCliente configuracaoCarteiraCliente) {
        return new ConfiguracaoCarteiraClienteOutput(
                configuracaoCarteiraCliente.getComponente().name(),
                configuracaoCarteiraCliente.getTabelaDetalheID() != null ? configuracaoCarteiraCliente.getTabelaDetalheID().getId() : null,
                configuracaoCarteiraCliente.getTabelaID() != null ? configuracaoCarteiraCliente.getTabelaID().getId() : null,
                configuracaoCarteiraCliente.getTabelaFaturasID() != null ? configuracaoCarteiraCliente.getTabelaFaturasID().getId() : null,
                configuracaoCarteiraCliente.getTabelaPedidosID() != null ? configuracaoCarteiraCliente.getTabelaPedidosID().getId() : null,
                configuracaoCarteiraCliente.getTabelaProdutosMaisCompradosID() != null ? configuracaoCarteiraCliente.getTabelaProdutosMaisCompradosID().getId() : null,
                CardConfigOutput.fromSet(configuracaoCarteiraCliente.getCards()));
    }

    public String getComponente() {
        return componente;
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public String getTabelaFaturasID() {
        return tabelaFaturasID;
    }

    public String getTabelaPedidosID() {
        return tabelaPedidosID;
    }

    public String getTabelaProdutosMaisCompradosID() {
        return tabelaProdutosMaisCompradosID;
    }

    public Set<CardConfigOutput> getCards() {
        return cards;
    }

    public String getTabelaDetalheID() {
        return tabelaDetalheID;
    }

}
