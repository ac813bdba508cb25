/*
 * Resolves an address from a postal code (CEP): execute passes the command's CEP to the field
 * gateway and maps the returned address to the output.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.endereco.FormularioCampoEndereco;

public class DefaultGetFormularioCampoEnderecoBuscaCepUseCase extends GetFormularioCampoEnderecoBuscaCepUseCase {

    private final FormularioCampoGateway campoGateway;

    public DefaultGetFormularioCampoEnderecoBuscaCepUseCase(FormularioCampoGateway campoGateway){

        this.campoGateway = campoGateway;

    }

    @Override
    public FormularioCampoBuscaCepOutput execute(FormularioCampoBuscaCepCommand anIn) {

        // Only the CEP is used; the command's field identifier plays no part in the lookup.
        FormularioCampoEndereco endereco = this.campoGateway.getEnderecoByCep(anIn.getCEP());

        return FormularioCampoBuscaCepOutput.from(endereco);

    }
}
