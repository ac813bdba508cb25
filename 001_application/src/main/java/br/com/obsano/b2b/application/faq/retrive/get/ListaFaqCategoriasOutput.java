/*
 * Wraps a list of FAQ category names as a use case result; the list is stored as given, without
 * copying or filtering.
 */
package br.com.obsano.b2b.application.faq.retrive.get;

import java.util.List;

public class ListaFaqCategoriasOutput {

    private List<String> items;

    public ListaFaqCategoriasOutput(final List<String> items) {
        this.items = items;
    }

    public static ListaFaqCategoriasOutput from(final List<String> items) {
        return new ListaFaqCategoriasOutput(items);
    }

    public List<String> getItems() {
        return this.items;
    }
}
