/*
 * Gathers a field's lookup settings into a separate object that FormularioCampoOutput nests as
 * pesquisaConfig. from() reads the table id, the lookup image and five lookup columns straight
 * from the FormularioCampo.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

public class FormularioCampoPesquisaOutput {

    /**
     * Holds the string id taken from the field's TabelaID, or null when the field has none.
     */
    private String tabela;
    private String imagem;
    private String campoPesq1;
    private String campoPesq2;
    private String campoPesq3;
    private String campoPesq4;
    private String campoPesq5;

    private FormularioCampoPesquisaOutput(String tabela, String imagem, String campoPesq1, String campoPesq2,
                                          String campoPesq3, String campoPesq4, String campoPesq5) {
        this.tabela = tabela;
        this.imagem = imagem;
        this.campoPesq1 = campoPesq1;
        this.campoPesq2 = campoPesq2;
        this.campoPesq3 = campoPesq3;
        this.campoPesq4 = campoPesq4;
        this.campoPesq5 = campoPesq5;
    }

    public static FormularioCampoPesquisaOutput from(FormularioCampo formularioCampo) {
        // The table is optional: a field without a TabelaID gets a null tabela instead of a
        // NullPointerException, while the image and the five columns are copied as they are, null
        // included.
        final TabelaID tabelaID = formularioCampo.getTabelaID();
        return new FormularioCampoPesquisaOutput(
                tabelaID != null ? tabelaID.getId() : null,
                formularioCampo.getImagemPesq(),
                formularioCampo.getCampoPesq1(),
                formularioCampo.getCampoPesq2(),
                formularioCampo.getCampoPesq3(),
                formularioCampo.getCampoPesq4(),
                formularioCampo.getCampoPesq5()
        );
    }

    public String getTabela() {
        return tabela;
    }

    public String getImagem() {
        return imagem;
    }

    public String getCampoPesq1() {
        return campoPesq1;
    }

    public String getCampoPesq2() {
        return campoPesq2;
    }

    public String getCampoPesq3() {
        return campoPesq3;
    }

    public String getCampoPesq4() {
        return campoPesq4;
    }

    public String getCampoPesq5() {
        return campoPesq5;
    }
}
