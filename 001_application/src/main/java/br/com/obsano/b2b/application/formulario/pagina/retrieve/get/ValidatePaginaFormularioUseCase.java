/*
 * Abstract validation contract that takes a set of FormularioRegistroCampo entries and yields a
 * ValidatePaginaFormularioOutput.
 */
package br.com.obsano.b2b.application.formulario.pagina.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;

import java.util.Set;

public abstract class ValidatePaginaFormularioUseCase extends UseCase<Set<FormularioRegistroCampo>, ValidatePaginaFormularioOutput> {}
