/*
 * Wraps a set of domain field options as output objects. The only entry point converts them
 * through FormularioCampoOpcaoOutput.fromSet.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.list;

import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioCampoOpcaoOutput;
import br.com.obsano.b2b.domain.portal.formulario.campo.opcao.FormularioCampoOpcao;

import java.util.Set;

public class FormularioCampoOpcaoListOutput {

    private Set<FormularioCampoOpcaoOutput> opcoes;

    private FormularioCampoOpcaoListOutput(final Set<FormularioCampoOpcaoOutput> opcoes) {
        this.opcoes = opcoes;
    }

    /**
     * The conversion happens here, so callers pass domain options and never build the output set
     * themselves.
     */
    public static FormularioCampoOpcaoListOutput with(final Set<FormularioCampoOpcao> opcoes) {
        return new FormularioCampoOpcaoListOutput(FormularioCampoOpcaoOutput.fromSet(opcoes));
    }

    public Set<FormularioCampoOpcaoOutput> getOpcoes() {
        return opcoes;
    }
}
