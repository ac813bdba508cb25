/*
 * Adds a record to the given form by handing the form ID to the registro gateway, which creates
 * the record. The returned record's ID is then wrapped in the output. Nothing is checked in this
 * class; all of the work happens in the gateway call.
 */
package br.com.obsano.b2b.application.formulario.registro.retrieve.add;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;

public class DefaultAddRegistroFormularioUseCase extends AddRegistroFormularioUseCase {

    private final FormularioRegistroGateway gateway;

    public DefaultAddRegistroFormularioUseCase(FormularioRegistroGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public AddRegistroFormularioOutput execute(FormularioID anId) {
        final FormularioRegistro registroFormulario = this.gateway.addRegistroFormulario(anId);
        return AddRegistroFormularioOutput.from(registroFormulario);
    }
}
