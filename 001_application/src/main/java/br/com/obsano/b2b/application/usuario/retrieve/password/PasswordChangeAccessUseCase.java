/*
 * Abstract use case that takes a GetUsuarioByChangeMeusDadosCommand and returns a ResponseOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.password;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByChangeMeusDadosCommand;

public abstract class PasswordChangeAccessUseCase extends UseCase<GetUsuarioByChangeMeusDadosCommand, ResponseOutput> {

}
