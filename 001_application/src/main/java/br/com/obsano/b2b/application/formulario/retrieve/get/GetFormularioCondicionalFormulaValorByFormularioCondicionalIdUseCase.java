/*
 * Fixes the UseCase types so that a FormularioCondicionalFormulaCommand produces a
 * FormularioCondicionalFormulaOutput for a form conditional.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase
        extends UseCase<FormularioCondicionalFormulaCommand, FormularioCondicionalFormulaOutput> {
}
