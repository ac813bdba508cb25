/*
 * Abstract contract that maps a portal-and-email command to a UsuarioOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetUsuarioByEmailUseCase extends UseCase<GetUsuarioByEmailCommand, UsuarioOutput> {

}
