/*
 * Abstract use case contract that takes a single FormularioRegistroCampo and returns an
 * AddCampoRegistroFormularioOutput.
 */
package br.com.obsano.b2b.application.formulario.registro.campo.retrieve.add;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;

public abstract class AddCampoRegistroFormularioUseCase extends UseCase<FormularioRegistroCampo, AddCampoRegistroFormularioOutput> {}
