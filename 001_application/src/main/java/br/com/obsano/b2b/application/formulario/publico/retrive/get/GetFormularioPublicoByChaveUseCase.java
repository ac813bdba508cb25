/*
 * Abstract contract that fetches a public form from a GetFomularioPublicoCommand and returns the
 * shared FormularioOutput view.
 */
package br.com.obsano.b2b.application.formulario.publico.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioOutput;

public abstract class GetFormularioPublicoByChaveUseCase extends UseCase<GetFomularioPublicoCommand, FormularioOutput> {}
