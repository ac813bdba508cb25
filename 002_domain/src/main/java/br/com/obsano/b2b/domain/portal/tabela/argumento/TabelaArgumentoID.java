/*
 * Identifier pairing a TabelaID with a chave string, built through the static from factory and
 * read back through getters.
 */
package br.com.obsano.b2b.domain.portal.tabela.argumento;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

public class TabelaArgumentoID extends Identifier {

    private final TabelaID tabelaID;

    private final String chave;

    private TabelaArgumentoID(
            final TabelaID tabelaID,
            final String chave) {
        // Unlike TabelaCampoID and TabelaAgrupadorID, no null check runs here, so either part may
        // be null.
        this.tabelaID = tabelaID;
        this.chave = chave;
    }

    public static TabelaArgumentoID from(
            final TabelaID tabelaID,
            final String chave) {
        return new TabelaArgumentoID(tabelaID, chave);
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public String getChave() {
        return chave;
    }

}
