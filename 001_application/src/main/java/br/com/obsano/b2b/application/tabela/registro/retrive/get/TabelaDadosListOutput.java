/*
 * Output of the non-paginated query: table id, mapped rows and total.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

import java.util.List;

public class TabelaDadosListOutput {

    /**
     * Fields are package-private so TabelaDadosPageOutput, in the same package, assigns them in
     * its own constructor.
     */
    String tabelaID;
    List<TabelaDadoOutput> items;
    int total;

    /**
     * The subclass constructor calls this one implicitly.
     */
    public TabelaDadosListOutput() {
    }

    private TabelaDadosListOutput(
        final String tabelaID,
        final List<TabelaDadoOutput> items,
        final int total) {
        this.tabelaID = tabelaID;
        this.items = items;
        this.total = total;
    }

    public static TabelaDadosListOutput from(
            final TabelaDados dados) {
        // A null total becomes 0; otherwise intValue gives the int, e.g. a total of 37 stays 37.
        final int total = dados.getTotal() != null ? dados.getTotal().intValue() : 0;
        return new TabelaDadosListOutput(
                dados.getTelaID(),
                TabelaDadoOutput.fromList(dados.getItems()),
                total
        );
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public List<TabelaDadoOutput> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
