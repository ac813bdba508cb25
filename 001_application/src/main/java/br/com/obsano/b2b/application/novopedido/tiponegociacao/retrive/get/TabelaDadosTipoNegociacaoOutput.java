/*
 * Wraps table data of negotiation types for the caller. It holds the table identifier, the items
 * converted through NovoPedidoTipoNegociacaoOutput.fromList, and the total carried over unchanged
 * as a BigDecimal.
 */
package br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

import java.math.BigDecimal;
import java.util.List;

public class TabelaDadosTipoNegociacaoOutput {

    private String tabelaID;
    private List<NovoPedidoTipoNegociacaoOutput> items;
    private BigDecimal total;

    /**
     * The parameter telaID fills the field tabelaID, and from supplies it from the data's
     * getTelaID.
     */
    private TabelaDadosTipoNegociacaoOutput(String telaID, List<NovoPedidoTipoNegociacaoOutput> items, BigDecimal total) {
        this.tabelaID = telaID;
        this.items = items;
        this.total = total;
    }

    public static TabelaDadosTipoNegociacaoOutput from(TabelaDados<NovoPedidoTipoNegociacao> dados) {
        return new TabelaDadosTipoNegociacaoOutput(dados.getTelaID(), NovoPedidoTipoNegociacaoOutput.fromList(dados.getItems()), dados.getTotal());
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public List<NovoPedidoTipoNegociacaoOutput> getItems() {
        return items;
    }

    public BigDecimal getTotal() {
        return total;
    }
}
