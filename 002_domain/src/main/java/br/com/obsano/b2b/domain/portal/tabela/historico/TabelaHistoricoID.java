package br.com.obsano.b2b.domain.portal.tabela.historico;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.Objects;

/**
 * Key of a history entry, made of the table and an entry id. Both are required and fixed once
 * built.
 */
public class TabelaHistoricoID extends Identifier {

    private final TabelaID tabelaID;
    private final String id;

    /**
     * The parameter named userID holds the table identifier and is stored in tabelaID.
     */
    private TabelaHistoricoID(final TabelaID userID,
                              final String id) {
        // A null table or id throws NullPointerException at construction.
        Objects.requireNonNull(userID);
        Objects.requireNonNull(id);

        this.tabelaID = userID;
        this.id = id;
    }

    public static TabelaHistoricoID from(final TabelaID userID,
                                         final String id) {
        return new TabelaHistoricoID(userID, id);
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public String getId() {
        return id;
    }
}
