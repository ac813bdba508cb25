/*
 * Looks up one form field by its ID through the gateway and returns its flat output view. An
 * absent field ends the call with a NotFoundException naming the FormularioCampo type and the
 * requested ID.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public class DefaultGetCampoFormularioByIdUseCase extends GetCampoFormularioByIdUseCase {

    private final FormularioCampoGateway gateway;

    public DefaultGetCampoFormularioByIdUseCase(final FormularioCampoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public CampoFormularioOutput execute(final FormularioCampoID campoFormularioID) {
        final var campoFormulario = this.gateway.findByID(campoFormularioID);
        // Only a null gateway result counts as not found; any other result is converted.
        if (campoFormulario != null) {
            return CampoFormularioOutput.from(campoFormulario);
        }
        throw NotFoundException.with(FormularioCampo.class, campoFormularioID);
    }
}
