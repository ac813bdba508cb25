/*
 * Bundles what a paged table query needs: the table identifier, its sort context, the page number
 * and the page size. Instances come only from the from factory, which passes every argument
 * through unchanged, and there are getters but no setters.
 */
package br.com.obsano.b2b.domain.pagination;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;

public class PageRequest {
    private TabelaID tabelaID;
    private TabelaOrdenacaoContexto sort;
    /**
     * No range check is made, so zero or negative page and perPage values are kept as given, and
     * whether page counts from zero or one is not decided here.
     */
    private int page;
    private int perPage;

    private PageRequest(
            final TabelaID tabelaID,
            final TabelaOrdenacaoContexto sort,
            final int page,
            final int perPage
    ) {
        this.tabelaID = tabelaID;
        this.sort = sort;
        this.page = page;
        this.perPage = perPage;
    }

    public static PageRequest from(
            final TabelaID tabelaID,
            final TabelaOrdenacaoContexto sort,
            final int page,
            final int perPage
    ) {
        return new PageRequest(
                tabelaID,
                sort,
                page,
                perPage
        );
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public TabelaOrdenacaoContexto getSort() {
        return sort;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }
}
