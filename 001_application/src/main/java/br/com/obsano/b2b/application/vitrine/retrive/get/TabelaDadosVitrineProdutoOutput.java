/*
 * Paged product listing output. It holds the table id, the converted product items, the current
 * page, the page size and the total. It is built only through from, which copies the paging fields
 * from a TabelaDados of VitrineProduto and converts its items with VitrineProdutoOutput.fromList.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineProduto;

import java.math.BigDecimal;
import java.util.List;

public class TabelaDadosVitrineProdutoOutput {

    private String tabelaID;
    private List<VitrineProdutoOutput> items;
    private int currentPage;
    private int perPage;
    private BigDecimal total;

    /**
     * The telaID argument is stored in the tabelaID field.
     */
    private TabelaDadosVitrineProdutoOutput(final String telaID,
                                            final List<VitrineProdutoOutput> items,
                                            final int currentPage,
                                            final int perPage,
                                            final BigDecimal total) {
        this.tabelaID = telaID;
        this.items = items;
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.total = total;
    }

    /**
     * The paging values are copied unchanged, so currentPage and perPage follow whatever
     * conventions the TabelaDados source uses.
     */
    public static TabelaDadosVitrineProdutoOutput from(final TabelaDados<VitrineProduto> dados) {
        return new TabelaDadosVitrineProdutoOutput(dados.getTelaID(),
                VitrineProdutoOutput.fromList(dados.getItems()),
                dados.getCurrentPage(), dados.getPerPage(), dados.getTotal());
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public List<VitrineProdutoOutput> getItems() {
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
