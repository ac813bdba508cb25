/*
 * Creates a form record from a command and then runs the form's registration automations against
 * it. A fresh helper builds and persists the record with its main-form values and subform rows,
 * and returns the new record ID. The use case then loads the form's registration automations and
 * the saved record's field values, and calls the automation gateway once per automation. Only the
 * last automation's result reaches the output, next to the record ID. The return is always a
 * right-side Either, since no Notification is built here.
 */
package br.com.obsano.b2b.application.formulario.registro.create;

import br.com.obsano.b2b.application.formulario.registro.helper.CreateFormularioRegistroUseCaseHelper;
import br.com.obsano.b2b.application.functional.Either;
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
import br.com.obsano.b2b.domain.validation.handler.Notification;

import java.util.ArrayList;
import java.util.List;

public class DefaultCreateFormularioRegistroUseCase extends CreateFormularioRegistroUseCase {

    private final FormularioRegistroGateway   registroGateway;
    private final FormularioCampoGateway      campoGateway;
    private final FormularioAutomacaoGateway  automacaoGateway;
    private final FormularioRegistroCampoGateway registroCampoGateway;

    public DefaultCreateFormularioRegistroUseCase(
            final FormularioRegistroGateway registroGateway,
            final FormularioCampoGateway campoGateway,
            final FormularioAutomacaoGateway automacaoGateway,
            final FormularioRegistroCampoGateway registroCampoGateway) {

        this.registroGateway        = registroGateway;
        this.campoGateway           = campoGateway;
        this.automacaoGateway       = automacaoGateway;
        this.registroCampoGateway   = registroCampoGateway;
    }

    @Override
    public Either<Notification, CreateFormularioRegistroOutput> execute(
            CreateFormularioRegistroCommand command) {

        FormularioID formularioID = command.getFormularioID();

        // A new helper is needed per call because it accumulates field values in instance sets
        // that are never cleared; a shared one would mix values from earlier commands into later
        // records.
        CreateFormularioRegistroUseCaseHelper helper =
                new CreateFormularioRegistroUseCaseHelper(campoGateway, registroGateway);

        FormularioRegistroID registroID = helper.salvar(formularioID, command);

        List<FormularioAutomacao> automacoesCadastro =
                this.automacaoGateway.findAutomacoesCadastroByFormulario(registroID.getFormularioID());

        // The field values are read back from storage after saving, so the automations see the
        // persisted values rather than the raw command entries.
        List<FormularioRegistroCampo> camposRegistro =
                this.registroCampoGateway.findCamposRegistro(registroID);

        // Default result when the list is null or empty, so the output never carries a null
        // execution.
        ExecucaoAutomacao execucaoAutomacao  = ExecucaoAutomacao.with(null, false, null);

        if (automacoesCadastro != null) {
            for (FormularioAutomacao automacao : automacoesCadastro) {
                List<FormularioCampoAutomacao> camposAutomacao =
                        this.automacaoGateway.findCamposAutomacao(automacao);

                // Each pass overwrites execucaoAutomacao, so with automations A then B the output
                // holds only B's result; every call gets its own new empty list as the last
                // argument.
                execucaoAutomacao = this.automacaoGateway.executarCadastro(camposAutomacao, camposRegistro, automacao.getInstanciaId(), new ArrayList<>());
            }
        }

        return Either.right(CreateFormularioRegistroOutput.from(registroID, execucaoAutomacao));

    }
}
