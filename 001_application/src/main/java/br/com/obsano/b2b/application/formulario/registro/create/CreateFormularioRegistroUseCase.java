/*
 * Abstract record creation contract whose result is an Either, with a Notification on the left and
 * the creation output on the right.
 */
package br.com.obsano.b2b.application.formulario.registro.create;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.functional.Either;
import br.com.obsano.b2b.domain.validation.handler.Notification;

public abstract class CreateFormularioRegistroUseCase extends UseCase<CreateFormularioRegistroCommand, Either<Notification, CreateFormularioRegistroOutput>> {}
