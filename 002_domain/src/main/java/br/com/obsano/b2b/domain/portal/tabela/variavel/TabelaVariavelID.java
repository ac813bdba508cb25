/*
 * Identifies a table variable by the owning TabelaID and a string key.
 */
package br.com.obsano.b2b.domain.portal.tabela.variavel;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

public class TabelaVariavelID
        extends Identifier {

    private final TabelaID tabelaID;
    private final String chave;

    /**
     * Stores both parts as given, so a null table ID or a null key is accepted here.
     */
    private TabelaVariavelID(final TabelaID tabelaID, final String chave) {
        this.tabelaID = tabelaID;
        this.chave = chave;
    }

    public static TabelaVariavelID from(final TabelaID tabelaID, final String chave) {
        return new TabelaVariavelID(tabelaID, chave);
    }

    public TabelaID getTabelaID() { return tabelaID; }

    public String getChave() { return chave; }

}
