/*
 * Looks up a form page by its identifier through the page gateway and maps the result to a
 * PaginaFormularioOutput. A null from the gateway is turned into a NotFoundException carrying the
 * page class and the requested id, so callers never receive a null output.
 */
package br.com.obsano.b2b.application.formulario.pagina.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPagina;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaGateway;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaID;

public class DefaultGetPaginaFormularioByIdUseCase extends GetPaginaFormularioByIdUseCase {
    private final FormularioPaginaGateway gateway;

    public DefaultGetPaginaFormularioByIdUseCase(FormularioPaginaGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public PaginaFormularioOutput execute(FormularioPaginaID formularioPaginaID) {
        FormularioPagina formularioPagina = this.gateway.findByID(formularioPaginaID);
        // A null from findByID is the only not-found case checked here; any exception thrown by
        // the gateway itself propagates unchanged.
        if (formularioPagina != null) {
            PaginaFormularioOutput paginaFormularioOutput = PaginaFormularioOutput.from(formularioPagina);
            return paginaFormularioOutput;
        }
        throw NotFoundException.with(FormularioPagina.class, formularioPaginaID);
    }
}
