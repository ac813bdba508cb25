/*
 * Looks up one form record by its identifier through the record gateway and turns it into the
 * output type for the get-by-id use case.
 */
package br.com.obsano.b2b.application.formulario.registro.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;

public class DefaultGetRegistroFormularioByIdUseCase extends GetRegistroFormularioByIdUseCase {

    /**
     * Persistence port supplied at construction; execute reads through it and keeps no other
     * state.
     */
    private final FormularioRegistroGateway gateway;

    public DefaultGetRegistroFormularioByIdUseCase(FormularioRegistroGateway gateway) {

        this.gateway = gateway;

    }

    @Override
    public RegistroFormularioOutput execute(FormularioRegistroID anId) {

        // The gateway result goes straight to the output conversion with no null check here.
        FormularioRegistro formularioRegistro = gateway.findByID(anId);

        return RegistroFormularioOutput.from(formularioRegistro);

    }
}
