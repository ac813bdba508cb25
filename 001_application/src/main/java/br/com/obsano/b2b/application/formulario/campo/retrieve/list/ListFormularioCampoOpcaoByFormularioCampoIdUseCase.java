/*
 * Fixes the input and output types for listing a field's options.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.list;

import br.com.obsano.b2b.application.UseCase;

public abstract class ListFormularioCampoOpcaoByFormularioCampoIdUseCase extends UseCase<ListFormularioCampoOpcaoCommand, FormularioCampoOpcaoListOutput> {
}
