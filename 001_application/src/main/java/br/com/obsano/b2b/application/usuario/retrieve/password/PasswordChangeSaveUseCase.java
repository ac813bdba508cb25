/*
 * Abstract use case that also maps a GetUsuarioByKeyAccessCommand to a ResponseOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.password;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByKeyAccessCommand;

public abstract class PasswordChangeSaveUseCase extends UseCase<GetUsuarioByKeyAccessCommand, ResponseOutput> {

}
