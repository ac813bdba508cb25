/*
 * Use case contract that takes a form ID and returns the added record's output.
 */
package br.com.obsano.b2b.application.formulario.registro.retrieve.add;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

public abstract class AddRegistroFormularioUseCase extends UseCase<FormularioID, AddRegistroFormularioOutput> { }
