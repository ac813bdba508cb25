/*
 * Flattens a TabelaRelatorio into the plain fields a row lists for a report: identifier string,
 * title as nome, order and the id of its parameter form.
 */
package br.com.obsano.b2b.domain.portal.tabela.registros;

import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorio;

public class TabelaRegistroRelatorio {

    private String id;
    private String nome;
    private Integer ordem;
    private String formularioParametroID;

    private TabelaRegistroRelatorio(final String id, final String nome, final Integer ordem,
                                    final String formularioID) {
        this.id = id;
        this.nome = nome;
        this.ordem = ordem;
        this.formularioParametroID = formularioID;
    }

    public static TabelaRegistroRelatorio from(final TabelaRelatorio relatorio) {
        // The form identifier is optional, so a missing one becomes null instead of failing; the
        // report identifier is read without such a check and must be present.
        return new TabelaRegistroRelatorio(relatorio.getId().getId(), relatorio.getTitulo(),
                relatorio.getOrdem(), relatorio.getFormularioID() != null ? relatorio.getFormularioID().getId() : null);
    }

    public String getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getFormularioParametroID() {
        return formularioParametroID;
    }

    public Integer getOrdem() {
        return ordem;
    }
}
