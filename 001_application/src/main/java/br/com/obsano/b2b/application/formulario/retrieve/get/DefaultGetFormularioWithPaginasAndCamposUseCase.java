/*
 * Gathers a form and its pages by identifier through separate gateways and raises a not-found
 * error when the form is absent.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPagina;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaGateway;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaID;

import java.util.Set;

public class DefaultGetFormularioWithPaginasAndCamposUseCase extends GetFormularioWithPaginasAndCamposUseCase{

    private final FormularioGateway formularioGateway;

    private final FormularioPaginaGateway formularioPaginaGateway;

    private final FormularioCampoGateway formularioCampoGateway;

    /**
     * All three gateways are injected here and, being final, are never replaced afterwards.
     */
    public DefaultGetFormularioWithPaginasAndCamposUseCase(FormularioGateway formularioGateway, FormularioPaginaGateway formularioPaginaGateway, FormularioCampoGateway formularioCampoGateway) {
        this.formularioGateway = formularioGateway;
        this.formularioPaginaGateway = formularioPaginaGateway;
        this.formularioCampoGateway = formularioCampoGateway;
    }

    @Override
    public FormularioOutput execute(FormularioID formularioID) {

        Formulario formulario = formularioGateway.findByID(formularioID);
        // Pages are fetched before the existence check, so the page gateway is queried even for an
        // unknown form id.
        Set<FormularioPagina> paginasFormulario = formularioPaginaGateway.findByFormularioID(formularioID);

        for (FormularioPagina pagina : paginasFormulario) {
            FormularioPaginaID formularioPaginaID = FormularioPaginaID.from(pagina.getId().getFormularioID(), pagina.getId().getId().toString());
        }

        if(formulario != null){
            return null;
        }

        // The not-found error carries the form class and the requested id, as in the plain
        // get-by-id use case.
        throw NotFoundException.with(Formulario.class, formularioID);
    }

}
