/*
 * Describes the order detail view: the detail table's ID as a string plus optional item and
 * invoice table configurations, built only through with.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.configuracao;

import br.com.obsano.b2b.application.portal.retrieve.get.commons.TabelaConfiguracaoOutput;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

public class ParceiroPedidoDetalheConfiguracaoOutput {

    private String tabelaID;
    private TabelaConfiguracaoOutput itens;
    private TabelaConfiguracaoOutput faturas;

    private ParceiroPedidoDetalheConfiguracaoOutput(
            final TabelaID tabelaID,
            final TabelaConfiguracaoOutput itens,
            final TabelaConfiguracaoOutput faturas
    ) {
        // tabelaID is required, and a null value throws NullPointerException here; itens and
        // faturas may be null and are kept as given.
        this.tabelaID = tabelaID.getId();
        this.itens = itens;
        this.faturas = faturas;
    }

    public static ParceiroPedidoDetalheConfiguracaoOutput with(
            final TabelaID tabelaID,
            final TabelaConfiguracaoOutput itens,
            final TabelaConfiguracaoOutput faturas
    ) {
        return new ParceiroPedidoDetalheConfiguracaoOutput(tabelaID, itens, faturas);
    }

    /**
     * Returns the string taken from TabelaID.getId(), not a TabelaID.
     */
    public String getTabelaID() {
        return tabelaID;
    }

    public TabelaConfiguracaoOutput getItens() {
        return itens;
    }

    public TabelaConfiguracaoOutput getFaturas() {
        return faturas;
    }
}
