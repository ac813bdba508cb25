package br.com.obsano.b2b.application.formulario.pagina.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaID;

/**
 * Abstract use case contract that fixes the input to a FormularioPaginaID and the output to a
 * PaginaFormularioOutput.
 */
public abstract class GetPaginaFormularioByIdUseCase extends UseCase<FormularioPaginaID, PaginaFormularioOutput> {}
