/*
 * Lists the records of one form: execute asks the record gateway for the set tied to the form
 * identifier and wraps that set, with the same identifier, in the list output.
 */
package br.com.obsano.b2b.application.formulario.registro.retrieve.list;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;

import java.util.Set;

public class DefaultListRegistroFormularioByFormularioIdUseCase extends ListRegistroFormularioByFormularioIdUseCase {

    private final FormularioRegistroGateway gateway;

    public DefaultListRegistroFormularioByFormularioIdUseCase(FormularioRegistroGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public RegistroFormularioListOutput execute(FormularioID anId) {

        Set<FormularioRegistro> registrosFormulario = gateway.listRegistroFormularioByFormularioID(anId);

        // The input identifier is echoed back rather than one read from the records, so an empty
        // set still yields an output naming the requested form.
        return RegistroFormularioListOutput.from(anId, registrosFormulario);
    }
}
