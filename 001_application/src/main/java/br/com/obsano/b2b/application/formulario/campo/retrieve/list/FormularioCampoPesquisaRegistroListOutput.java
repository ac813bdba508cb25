/*
 * Wraps a set of search-record outputs, which are already built, for return by the search-record
 * listing use case.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.list;

import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioCampoPesquisaRegistroOutput;

import java.util.Set;

public class FormularioCampoPesquisaRegistroListOutput {

    private Set<FormularioCampoPesquisaRegistroOutput> opcoes;

    private FormularioCampoPesquisaRegistroListOutput(final Set<FormularioCampoPesquisaRegistroOutput> opcoes) {
        this.opcoes = opcoes;
    }

    /**
     * The set is stored as given and is not copied or converted.
     */
    public static FormularioCampoPesquisaRegistroListOutput with(final Set<FormularioCampoPesquisaRegistroOutput> opcoes) {
        return new FormularioCampoPesquisaRegistroListOutput(opcoes);
    }

    public Set<FormularioCampoPesquisaRegistroOutput> getOpcoes() {
        return opcoes;
    }
}
