/*
 * Creates a form record and then runs the registration automations of its form. A new
 * CreateFormularioRegistroUseCaseHelper saves the command data and returns the record id. The
 * automations are then found for that record's form, the saved record fields are reloaded, and
 * each automation is run through the automation gateway with its own field mapping. No form
 * configuration is loaded or checked before saving.
 */
package br.com.obsano.b2b.application.formulario.registro.create;

import br.com.obsano.b2b.application.formulario.registro.helper.CreateFormularioRegistroUseCaseHelper;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.ExecucaoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoGateway;
import br.com.obsano.b2b.domain.portal.formulario.automacao.campo.FormularioCampoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoGateway;

import java.util.ArrayList;
import java.util.List;

public class DefaultCreateFormularioRegistroCarrinhoUseCase extends CreateFormularioRegistroCarrinhoUseCase {

    private final FormularioRegistroGateway registroGateway;
    private final FormularioCampoGateway campoGateway;
    private final FormularioAutomacaoGateway automacaoGateway;
    private final FormularioRegistroCampoGateway registroCampoGateway;

    public DefaultCreateFormularioRegistroCarrinhoUseCase(
            FormularioRegistroGateway registroGateway,
            FormularioCampoGateway campoGateway,
            FormularioAutomacaoGateway automacaoGateway,
            FormularioRegistroCampoGateway registroCampoGateway
    ) {
        this.registroGateway = registroGateway;
        this.campoGateway = campoGateway;
        this.automacaoGateway = automacaoGateway;
        this.registroCampoGateway = registroCampoGateway;
    }

    @Override
    public CreateFormularioRegistroOutput execute(CreateFormularioRegistroCommand command) {

        FormularioID formularioID = command.getFormularioID();
        CreateFormularioRegistroUseCaseHelper helper =
                new CreateFormularioRegistroUseCaseHelper(this.campoGateway, this.registroGateway);
        // Saving must come first, because the automation lookup and the field reload below both
        // work from the registroID that this call returns.
        FormularioRegistroID registroID = helper.salvar(formularioID, command);

        // The form id is read back from the saved record id rather than taken from the command.
        List<FormularioAutomacao> automacoes = this.automacaoGateway.findAutomacoesCadastroByFormulario(registroID.getFormularioID());

        List<FormularioRegistroCampo> camposRegistro = this.registroCampoGateway.findCamposRegistro(registroID);

        // Default result, built with a false flag and null for the other two arguments, that is
        // returned when automacoes is null or empty.
        ExecucaoAutomacao execucaoAutomacao = ExecucaoAutomacao.with(null, false, null);
        if (automacoes != null) {
            for (FormularioAutomacao automacao : automacoes) {
                List<FormularioCampoAutomacao> camposAutomacao = this.automacaoGateway.findCamposAutomacao(automacao);
                // Each pass overwrites execucaoAutomacao, so with several automations only the
                // last run's result reaches the output; with two automations, the first one's
                // message and flag are dropped.
                execucaoAutomacao = this.automacaoGateway.executarCadastro(
                        camposAutomacao,
                        camposRegistro,
                        automacao.getInstanciaId(),
                        new ArrayList<>()
                );
            }
        }

        return CreateFormularioRegistroOutput.from(registroID, execucaoAutomacao);
    }

}
