/*
 * Holds the detail part of the seller order configuration: the detail table's raw id plus optional
 * items and invoices table configurations. It is created through with() and read through getters.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.vendedor.pedidos.configuracao;

import br.com.obsano.b2b.application.portal.retrieve.get.commons.TabelaConfiguracaoOutput;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

public class VendedorPedidoDetalheConfiguracaoOutput {

    private String tabelaID;
    private TabelaConfiguracaoOutput itens;
    private TabelaConfiguracaoOutput faturas;

    /**
     * tabelaID must be non-null because its id is read directly. itens and faturas may be null,
     * which is what the use case passes when those tables are not configured.
     */
    private VendedorPedidoDetalheConfiguracaoOutput(
            final TabelaID tabelaID,
            final TabelaConfiguracaoOutput itens,
            final TabelaConfiguracaoOutput faturas) {
        this.tabelaID = tabelaID.getId();
        this.itens = itens;
        this.faturas = faturas;
    }

    public static VendedorPedidoDetalheConfiguracaoOutput with(
            final TabelaID tabelaID,
            final TabelaConfiguracaoOutput itens,
            final TabelaConfiguracaoOutput faturas) {
        return new VendedorPedidoDetalheConfiguracaoOutput(tabelaID, itens, faturas);
    }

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
