/*
 * Composite identifier of a report, made of the owning table's TabelaID plus a string key, with
 * both parts required.
 */
package br.com.obsano.b2b.domain.portal.tabela.relatorio;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.Objects;

public class TabelaRelatorioID
        extends Identifier {

    private final TabelaID tabelaID;
    private final String id;

    private TabelaRelatorioID(final TabelaID tabelaID, final String id) {
        Objects.requireNonNull(tabelaID);
        Objects.requireNonNull(id);

        this.tabelaID = tabelaID;
        this.id = id;
    }

    /**
     * The key is the report number, nuRelatorio. A null table ID or a null number makes
     * requireNonNull throw NullPointerException before any field is set.
     */
    public static TabelaRelatorioID from(final TabelaID tabelaID, final String nuRelatorio) {
        return new TabelaRelatorioID(tabelaID, nuRelatorio);
    }

    public TabelaID getTabelaID() { return tabelaID; }

    public String getId() { return id; }

}
