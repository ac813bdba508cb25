package br.com.obsano.b2b.domain.portal.tabela.acao;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

/**
 * Identifies an action within one table.
 */
public class TabelaAcaoID extends Identifier {

    private final TabelaID tabelaID;
    private final String acaoID;

    /**
     * Construtor privado
     * @param tabelaID Tabela ID
     * @param acaoID Ação ID
     */
    private TabelaAcaoID(
            final TabelaID tabelaID,
            final String acaoID
    ) {
        // There are no null checks here, unlike TabelaID. Either part may be null, so getTabelaID
        // and getAcaoID can return null.
        this.tabelaID = tabelaID;
        this.acaoID = acaoID;
    }

    /**
     * Factory method
     * @param tabelaID Tabela ID
     * @param acaoID Ação ID
     * @return ID criado
     */
    public static TabelaAcaoID from(
            final TabelaID tabelaID,
            final String acaoID
    ) {
        return new TabelaAcaoID(tabelaID, acaoID);
    }

    public TabelaID getTabelaID() {
        return this.tabelaID;
    }

    public String getAcaoID() {
        return this.acaoID;
    }
}
