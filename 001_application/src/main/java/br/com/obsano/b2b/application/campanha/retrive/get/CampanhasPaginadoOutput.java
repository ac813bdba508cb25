/*
 * Paginated response wrapping one page of campaign outputs with its paging metadata. Items and
 * total come from a domain CampanhasPaginado, while the page number and page size are the values
 * the caller requested, echoed back unchanged.
 */
package br.com.obsano.b2b.application.campanha.retrive.get;

import br.com.obsano.b2b.domain.portal.campanha.CampanhasPaginado;

import java.util.List;

public class CampanhasPaginadoOutput {

    private int currentPage;
    private List<CampanhaOutput> items;
    private int perPage;
    private int total;

    public CampanhasPaginadoOutput(final List<CampanhaOutput> items,
                                   final int currentPage,
                                   final int perPage,
                                   final int total) {
        this.items = items;
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.total = total;
    }

    /**
     * Requires a non-null campaign list, since it is passed straight to CampanhaOutput.from(List).
     * For a request of page 3 and size 20, those two numbers are stored as given, and total is
     * whatever getTotal() reports.
     */
    public static CampanhasPaginadoOutput from(final CampanhasPaginado campanhasPaginado,
                                               final int currentPage,
                                               final int perPage) {
        final List<CampanhaOutput> campanhaOutputs = CampanhaOutput.from(campanhasPaginado.getCampanhas());
        return new CampanhasPaginadoOutput(campanhaOutputs,
                currentPage,
                perPage,
                campanhasPaginado.getTotal());
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<CampanhaOutput> getItems() {
        return items;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getTotal() {
        return total;
    }
}
