/*
 * Composite identifier of a table grouping, made of the owning TabelaID and a group name string,
 * and built only through the static from factory.
 */
package br.com.obsano.b2b.domain.portal.tabela.agrupador;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.Objects;

public class TabelaAgrupadorID extends Identifier {

    private final TabelaID tabelaID;

    private final String grupo;

    private TabelaAgrupadorID(
            final TabelaID tabelaID,
            final String grupo) {
        // Both parts are required: a null table ID or group throws NullPointerException at
        // construction, so neither getter can return null.
        Objects.requireNonNull(tabelaID);
        Objects.requireNonNull(grupo);
        this.tabelaID = tabelaID;
        this.grupo = grupo;
    }

    public static TabelaAgrupadorID from(
            final TabelaID tabelaID,
            final String grupo) {
        return new TabelaAgrupadorID(tabelaID, grupo);
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public String getGrupo() {
        return grupo;
    }

}
