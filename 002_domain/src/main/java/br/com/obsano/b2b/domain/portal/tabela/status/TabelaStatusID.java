/*
 * Composite identifier of a table status, made of the owning TabelaID plus the status's own string
 * key.
 */
package br.com.obsano.b2b.domain.portal.tabela.status;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.Objects;

public class TabelaStatusID
        extends Identifier {

    private final TabelaID tabelaID;
    private final String statusID;

    /**
     * Both parts are required. If either one is null, requireNonNull throws NullPointerException
     * before any field is set.
     */
    private TabelaStatusID(final TabelaID tabelaID, final String statusID) {
        Objects.requireNonNull(tabelaID);
        Objects.requireNonNull(statusID);
        this.tabelaID = tabelaID;
        this.statusID = statusID;
    }

    public static TabelaStatusID from(final TabelaID tabelaID, final String statusID) {
        return new TabelaStatusID(tabelaID, statusID);
    }

    public TabelaID getTabelaID() { return tabelaID; }

    public String getStatusID() { return statusID; }

}
