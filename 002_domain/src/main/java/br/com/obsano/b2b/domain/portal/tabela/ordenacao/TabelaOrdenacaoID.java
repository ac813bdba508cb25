/*
 * Composite identifier for a sort option: the owning table's TabelaID plus the option's own string
 * key, both fixed at creation and read back through getters.
 */
package br.com.obsano.b2b.domain.portal.tabela.ordenacao;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

public class TabelaOrdenacaoID extends Identifier {

    private final TabelaID tabelaID;
    private final String ordenacaoID;

    private TabelaOrdenacaoID(final TabelaID tabelaID, final String ordenacaoID) {
        this.tabelaID = tabelaID;
        this.ordenacaoID = ordenacaoID;
    }

    /**
     * Neither part is checked, so a null for either is kept as given.
     */
    public static TabelaOrdenacaoID from(final TabelaID tabelaID, final String ordenacaoID) {
        return new TabelaOrdenacaoID(tabelaID, ordenacaoID);
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public String getOrdenacaoID() {
        return ordenacaoID;
    }
}
