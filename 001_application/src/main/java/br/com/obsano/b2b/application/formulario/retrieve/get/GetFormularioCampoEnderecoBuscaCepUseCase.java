/*
 * Fixes the UseCase types for the CEP lookup: input FormularioCampoBuscaCepCommand, output
 * FormularioCampoBuscaCepOutput.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetFormularioCampoEnderecoBuscaCepUseCase
        extends UseCase<FormularioCampoBuscaCepCommand, FormularioCampoBuscaCepOutput> {
}
