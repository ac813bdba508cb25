/*
 * Composite identifier of a table field: the owning TabelaID plus a field id string, built through
 * the static from factory.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.Objects;

public class TabelaCampoID extends Identifier {

    private final TabelaID tabelaID;

    private final String id;

    private TabelaCampoID(
            final TabelaID tabelaID,
            final String id) {
        // Both parts must be non-null; either null throws NullPointerException before any field is
        // assigned, so the getters never return null.
        Objects.requireNonNull(tabelaID);
        Objects.requireNonNull(id);
        this.tabelaID = tabelaID;
        this.id = id;
    }

    public static TabelaCampoID from(
            final TabelaID tabelaID,
            final String id) {
        return new TabelaCampoID(tabelaID, id);
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public String getId() {
        return id;
    }

}
