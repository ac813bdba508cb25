/*
 * Fixes the generic UseCase types for fetching one form: a FormularioID goes in and a
 * FormularioOutput comes out.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

public abstract class GetFormularioByIdUseCase
        extends UseCase<FormularioID, FormularioOutput> {
}
