/*
 * Use-case contract that takes a parceiro-change command and returns the same output type as
 * login.
 */
package br.com.obsano.b2b.application.usuario.retrieve.login.trocaparceiro;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.usuario.retrieve.login.UsuarioLoginOutput;

public abstract class TrocaParceiroUseCase
        extends UseCase<TrocaParceiroCommand, UsuarioLoginOutput> { }
