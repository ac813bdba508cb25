/*
 * Wraps one page of table results of element type T together with the screen ID, the current page
 * number, the page size and the total count.
 */
package br.com.obsano.b2b.domain.portal.tabela.contexto;

import java.math.BigDecimal;
import java.util.List;

public class TabelaDados<T> {

    private String telaID;

    private List<T> items;

    private int currentPage;

    private int perPage;
    
    private BigDecimal total;

    /**
     * Protected, so subclasses can call it; other code goes through the from factory.
     */
    protected TabelaDados(final String telaID,
                          final int currentPage, 
                          final int perPage,
                          final BigDecimal total, 
                          final List<T> items) {
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.total = total;
        this.items = items;
        this.telaID = telaID;
    }

    /**
     * Takes a raw List and returns a raw TabelaDados, so the element type is not checked at
     * compile time; assigning the result to a TabelaDados of some concrete type only raises an
     * unchecked warning, and a mismatch surfaces later as a ClassCastException when an item is
     * read.
     */
    @SuppressWarnings("rawtypes")
    public static TabelaDados from(final String telaID,
                                   final int currentPage, 
                                   final int perPage,
                                   final BigDecimal total, 
                                   final List items) {
        return new TabelaDados<>(telaID, currentPage, perPage, total, items);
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

    public String getTelaID() {
        return telaID;
    }

    public List<T> getItems() {
        return items;
    }
}
