/*
 * Fixes the use case contract as RefreshLoginCommand in and RefreshLoginOutput out.
 */
package br.com.obsano.b2b.application.usuario.retrieve.refresh;

import br.com.obsano.b2b.application.UseCase;

public abstract class RefreshLoginUseCase extends UseCase<RefreshLoginCommand, RefreshLoginOutput> {

}
