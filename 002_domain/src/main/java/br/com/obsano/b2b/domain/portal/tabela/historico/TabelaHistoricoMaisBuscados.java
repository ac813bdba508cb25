/*
 * Pairs a search term with how many times it was searched, the row type that
 * TabelaHistoricoGateway.listaMaisBuscados returns.
 */
package br.com.obsano.b2b.domain.portal.tabela.historico;

import java.math.BigDecimal;

public class TabelaHistoricoMaisBuscados {

    private String termo;
    /**
     * A BigDecimal count: compare with compareTo, since equals also compares scale, so 2 and 2.0
     * are unequal.
     */
    private BigDecimal quantidadeBuscas;

    private TabelaHistoricoMaisBuscados(final String termo,
                                       final BigDecimal quantidadeBuscas) {
        this.termo = termo;
        this.quantidadeBuscas = quantidadeBuscas;
    }

    public static TabelaHistoricoMaisBuscados with(final String termo,
                                               final BigDecimal quantidadeBuscas) {
        return new TabelaHistoricoMaisBuscados(termo, quantidadeBuscas);
    }

    public BigDecimal getQuantidadeBuscas() {
        return quantidadeBuscas;
    }

    public String getTermo() {
        return termo;
    }
}
