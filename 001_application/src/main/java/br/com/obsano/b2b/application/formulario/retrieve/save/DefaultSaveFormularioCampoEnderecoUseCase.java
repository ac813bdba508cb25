/*
 * Saves an address for a form field. It reads cep, controle, bairro and logradouro from the
 * command, hands them to FormularioCampoGateway.novoEndereco, and wraps the map that comes back in
 * SalvarFormularioCampoEnderecoOutput.
 */
package br.com.obsano.b2b.application.formulario.retrieve.save;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;

import java.util.Map;

public class DefaultSaveFormularioCampoEnderecoUseCase extends SaveFormularioCampoEnderecoUseCase {

    private final FormularioCampoGateway formularioCampoGateway;

    public DefaultSaveFormularioCampoEnderecoUseCase(final FormularioCampoGateway campoGateway) {
        this.formularioCampoGateway = campoGateway;
    }

    @Override
    public SalvarFormularioCampoEnderecoOutput execute(SalvarFormularioCampoEnderecoCommand command) {
        // The gateway takes its arguments in the order cep, controle, bairro, logradouro. This is
        // not the order of the command's with factory, so check each position when editing.
        final Map<String, String> controles = formularioCampoGateway.novoEndereco(
                command.getCEP(),
                command.getControle(),
                command.getBairro(),
                command.getLogradouro());
        // The returned map is wrapped as it is, without copying or checking; a null map gives an
        // output holding null.
        return SalvarFormularioCampoEnderecoOutput.with(controles);
    }

}
