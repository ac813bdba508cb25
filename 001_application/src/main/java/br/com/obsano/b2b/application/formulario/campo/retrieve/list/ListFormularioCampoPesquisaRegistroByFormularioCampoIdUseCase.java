/*
 * Fixes the input and output types for listing a search field's records by field ID.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.list;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public abstract class ListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase extends UseCase<FormularioCampoID, FormularioCampoPesquisaRegistroListOutput> {
}
