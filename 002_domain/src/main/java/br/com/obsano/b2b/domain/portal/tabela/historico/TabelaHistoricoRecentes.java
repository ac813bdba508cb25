/*
 * Pairs a search term with the timestamp of that search, the row type that
 * TabelaHistoricoGateway.listaRecentes returns.
 */
package br.com.obsano.b2b.domain.portal.tabela.historico;

import java.sql.Timestamp;

public class TabelaHistoricoRecentes {
    
    private String termo;
    private Timestamp dhBusca;

    private TabelaHistoricoRecentes(final String termo,
                                    final Timestamp dhBusca) {
        this.termo = termo;
        this.dhBusca = dhBusca;
    }

    /**
     * Neither value is checked, so a null term or timestamp reaches the caller unchanged.
     */
    public static TabelaHistoricoRecentes with(final String termo,
                                               final Timestamp dhBusca) {
        return new TabelaHistoricoRecentes(termo, dhBusca);
    }

    public Timestamp getDhBusca() {
        return dhBusca;
    }

    public String getTermo() {
        return termo;
    }
}
