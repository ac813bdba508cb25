/*
 * Abstract contract that resolves an access-key command to a UsuarioOutput; the default
 * implementation returns null when nothing matches.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetUsuarioByKeyAccessUseCase extends UseCase<GetUsuarioByKeyAccessCommand, UsuarioOutput> {

}
