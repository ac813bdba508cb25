/*
 * Paged product listing for one table: the table ID, one page of product outputs, the page number,
 * the page size and a total. It is built only through its two factories because the constructor is
 * private. with() takes items that are already converted. from() copies a TabelaDados<Produto>
 * field by field and maps its products with ProdutoOutput.fromList.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.pedido.produtos.Produto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

import java.math.BigDecimal;
import java.util.List;

public class TabelaDadosProdutosOutput {
    private String            tabelaID;
    private List<ProdutoOutput> items;
    private int               currentPage;
    private int               perPage;
    private BigDecimal        total;

    /**
     * The parameter is named telaID but is stored as tabelaID, so getTabelaID returns whatever the
     * caller passed as telaID.
     */
    private TabelaDadosProdutosOutput(String telaID, List<ProdutoOutput> items, int currentPage,
            int perPage, BigDecimal total) {
        this.tabelaID = telaID;
        this.items = items;
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.total = total;
    }

    public static TabelaDadosProdutosOutput with(String telaID, List<ProdutoOutput> items, int currentPage,
            int perPage, BigDecimal total) {
        return new TabelaDadosProdutosOutput(telaID, items, currentPage, perPage, total);
    }

    /**
     * The page values and total are copied unchanged from the source, and only the item list is
     * converted, so the page metadata always matches the source table.
     */
    public static TabelaDadosProdutosOutput from(TabelaDados<Produto> dados) {
        return new TabelaDadosProdutosOutput(dados.getTelaID(),
                                             ProdutoOutput.fromList(dados.getItems()),
                                             dados.getCurrentPage(),
                                             dados.getPerPage(),
                                             dados.getTotal());
    }

    public String getTabelaID() {
        return this.tabelaID;
    }

    public List<ProdutoOutput> getItems() {
        return this.items;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public int getPerPage() {
        return this.perPage;
    }

    public BigDecimal getTotal() {
        return this.total;
    }

}
