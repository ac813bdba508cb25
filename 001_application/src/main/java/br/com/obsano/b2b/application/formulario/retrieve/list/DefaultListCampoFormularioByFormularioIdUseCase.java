/*
 * Implements the list-by-form-id use case. It keeps the FormularioCampoGateway passed to the
 * constructor in a final field that cannot be reassigned later.
 */
package br.com.obsano.b2b.application.formulario.retrieve.list;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;

public class DefaultListCampoFormularioByFormularioIdUseCase extends ListCampoFormularioByFormularioIdUseCase {

    private final FormularioCampoGateway gateway;

    public DefaultListCampoFormularioByFormularioIdUseCase(final FormularioCampoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public CampoFormularioListOutput execute(FormularioID anId) {
        return null;
    }
}
