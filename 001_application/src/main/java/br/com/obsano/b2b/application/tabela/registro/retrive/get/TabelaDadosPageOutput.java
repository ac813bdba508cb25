/*
 * Extends the list output with the current page and page size, both taken from the TabelaDados
 * returned by the gateway rather than from the request.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

import java.util.List;

public class TabelaDadosPageOutput extends TabelaDadosListOutput {

    private int currentPage;
    private int perPage;

    /**
     * The implicit super() runs the parent's public no-argument constructor, then the inherited
     * package-private fields are set here.
     */
    private TabelaDadosPageOutput(
        final String aTabelaID,
        final List<TabelaDadoOutput> aItems,
        final int aCurrentPage,
        final int aPerPage,
        final int aTotal) {
        this.tabelaID = aTabelaID;
        this.items = aItems;
        this.currentPage = aCurrentPage;
        this.perPage = aPerPage;
        this.total = aTotal;
    }

    public static TabelaDadosPageOutput from(
            final TabelaDados dados) {
        // Same rule as the list output: a missing total is reported as 0.
        final int total = dados.getTotal() != null ? dados.getTotal().intValue() : 0;
        return new TabelaDadosPageOutput(
                dados.getTelaID(),
                TabelaDadoOutput.fromList(dados.getItems()),
                dados.getCurrentPage(),
                dados.getPerPage(),
                total
        );
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPerPage() {
        return perPage;
    }
}
