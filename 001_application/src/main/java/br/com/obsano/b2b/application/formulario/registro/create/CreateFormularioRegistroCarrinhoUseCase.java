/*
 * Abstract record creation contract for the Carrinho flow. It returns
 * CreateFormularioRegistroOutput directly rather than inside an Either.
 */
package br.com.obsano.b2b.application.formulario.registro.create;

import br.com.obsano.b2b.application.UseCase;

public abstract class CreateFormularioRegistroCarrinhoUseCase extends UseCase<CreateFormularioRegistroCommand, CreateFormularioRegistroOutput> {}
