/*
 * Identifies a search history entry by its table ID together with its own string id.
 */
package br.com.obsano.b2b.domain.portal.tabela.historico;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.Objects;

public class TabelaHistoricoID extends Identifier {

    private final TabelaID tabelaID;
    private final String id;

    private TabelaHistoricoID(final TabelaID tabelaID,
                              final String id) {
        // A null table ID or a null id throws NullPointerException, so both parts are always
        // present; both fields are final, so the pair never changes after construction.
        Objects.requireNonNull(tabelaID);
        Objects.requireNonNull(id);

        this.tabelaID = tabelaID;
        this.id = id;
    }

    public static TabelaHistoricoID from(final TabelaID tabelaID,
                                         final String id) {
        return new TabelaHistoricoID(tabelaID, id);
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public String getId() {
        return id;
    }
}
