/*
 * Wraps the identifier string of a row's status, fixed at creation through from and read back
 * through getId.
 */
package br.com.obsano.b2b.domain.portal.tabela.registros;

public class TabelaRegistroStatus {

    private String id;

    private TabelaRegistroStatus(final String statusID) {
        this.id = statusID;
    }

    public static TabelaRegistroStatus from(final String statusID) {
        return new TabelaRegistroStatus(statusID);
    }

    public String getId() {
        return id;
    }
}
