/*
 * Abstract use case that also maps a GetUsuarioByChangeMeusDadosCommand to a ResponseOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.password;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByChangeMeusDadosCommand;

public abstract class PasswordChangeMeusDadosUseCase extends UseCase<GetUsuarioByChangeMeusDadosCommand, ResponseOutput> {

}
