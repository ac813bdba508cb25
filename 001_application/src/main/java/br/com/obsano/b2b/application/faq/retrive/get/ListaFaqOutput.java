/*
 * Wraps FaqOutput entries as the result of listing FAQs; the given list is stored and returned as
 * the same reference.
 */
package br.com.obsano.b2b.application.faq.retrive.get;

import java.util.List;

public class ListaFaqOutput {

    private List<FaqOutput> items;

    public ListaFaqOutput(final List<FaqOutput> items) {
        this.items = items;
    }

    public static ListaFaqOutput from(final List<FaqOutput> items) {
        return new ListaFaqOutput(items);
    }

    public List<FaqOutput> getItems() {
        return this.items;
    }
}
