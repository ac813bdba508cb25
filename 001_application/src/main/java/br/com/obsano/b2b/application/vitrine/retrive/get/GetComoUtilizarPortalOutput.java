/*
 * Holds the "como utilizar portal" output items. It is created only through from, which stores the
 * given list reference as is, and the list is exposed through getItems.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import java.util.List;

public class GetComoUtilizarPortalOutput {

    private List<VitrineComoUtilizarPortalOutput> items;

    private GetComoUtilizarPortalOutput(List<VitrineComoUtilizarPortalOutput> items) {
        this.items = items;
    }

    public static GetComoUtilizarPortalOutput from(final List<VitrineComoUtilizarPortalOutput> items) {
        return new GetComoUtilizarPortalOutput(items);
    }

    public List<VitrineComoUtilizarPortalOutput> getItems() {
        return items;
    }
}
