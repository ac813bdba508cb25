/*
 * Use-case contract that maps a login command to a login output.
 */
package br.com.obsano.b2b.application.usuario.retrieve.login;

import br.com.obsano.b2b.application.UseCase;

public abstract class UsuarioLoginUseCase
        extends UseCase<UsuarioLoginCommand, UsuarioLoginOutput> { }
