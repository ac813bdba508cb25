/*
 * Wraps one page of new-order products for a table screen, holding the screen id, the converted
 * items, the page number, the page size and the total.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProduto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

import java.math.BigDecimal;
import java.util.List;

public class TabelaDadosProdutoOutput {
    private String tabelaID;
    private List<NovoPedidoProdutoOutput> items;
    private int currentPage;
    private int perPage;
    private BigDecimal total;

    /**
     * The first parameter is named telaID and is filled from dados.getTelaID(), but it is stored
     * and exposed as tabelaID.
     */
    private TabelaDadosProdutoOutput(
            String telaID,
            List<NovoPedidoProdutoOutput> items,
            int currentPage,
            int perPage,
            BigDecimal total
    ) {
        this.tabelaID = telaID;
        this.items = items;
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.total = total;
    }

    /**
     * Items go through NovoPedidoProdutoOutput.fromList, so dados.getItems() must be non-null.
     * total is a BigDecimal copied as given, while currentPage and perPage are plain ints.
     */
    public static TabelaDadosProdutoOutput from(final TabelaDados<NovoPedidoProduto> dados) {
        return new TabelaDadosProdutoOutput(
                dados.getTelaID(),
                NovoPedidoProdutoOutput.fromList(dados.getItems()),
                dados.getCurrentPage(),
                dados.getPerPage(),
                dados.getTotal()
        );
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public List<NovoPedidoProdutoOutput> getItems() {
        return items;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public BigDecimal getTotal() {
        return total;
    }
}
