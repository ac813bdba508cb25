/*
 * Carries the field ID and the context arguments for an option-list request. The constructor is
 * private, so every instance comes from the factory.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.list;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;

import java.util.HashSet;
import java.util.Set;

public class ListFormularioCampoOpcaoCommand {

    private FormularioCampoID campoId;
    private Set<TabelaArgumentoContexto> argumentos;

    private ListFormularioCampoOpcaoCommand(final FormularioCampoID campoId, final Set<TabelaArgumentoContexto> argumentos) {
        this.campoId = campoId;
        this.argumentos = argumentos;
    }

    public static ListFormularioCampoOpcaoCommand with(FormularioCampoID campoId, Set<TabelaArgumentoContexto> argumentos) {
        // A null argument set becomes an empty HashSet. This way getArgumentos never returns null
        // to the use cases that pass it on.
        return new ListFormularioCampoOpcaoCommand(campoId, argumentos == null ? new HashSet<>() : argumentos);
    }

    public FormularioCampoID getCampoId() {
        return campoId;
    }

    public Set<TabelaArgumentoContexto> getArgumentos() {
        return argumentos;
    }
}
