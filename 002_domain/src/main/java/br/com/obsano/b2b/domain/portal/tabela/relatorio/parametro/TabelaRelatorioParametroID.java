/*
 * Identifies a report parameter by the report's TabelaRelatorioID plus a string key. Because that
 * report ID itself holds a TabelaID and a report number, a parameter's identity nests the table,
 * the report and the key.
 */
package br.com.obsano.b2b.domain.portal.tabela.relatorio.parametro;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioID;

public class TabelaRelatorioParametroID
        extends Identifier {

    private TabelaRelatorioID tabelaRelatorioID;
    private String chave;

    private TabelaRelatorioParametroID(
            final TabelaRelatorioID tabelaRelatorioID,
            final String chave) {
        this.tabelaRelatorioID = tabelaRelatorioID;
        this.chave = chave;
    }

    /**
     * Stores both arguments as given, so a null report ID or a null key is accepted at this level.
     */
    public static TabelaRelatorioParametroID from(
            final TabelaRelatorioID tabelaRelatorioID,
            final String chave) {
        return new TabelaRelatorioParametroID(tabelaRelatorioID, chave);
    }

    public TabelaRelatorioID getTabelaRelatorioID() { return tabelaRelatorioID; }

    public String getChave() { return chave; }

}
