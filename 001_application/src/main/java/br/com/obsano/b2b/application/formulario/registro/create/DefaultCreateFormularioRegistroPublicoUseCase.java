/*
 * Record creation for public forms. It loads the form configuration by id and passes it to
 * CreateFormularioRegistroUseCaseHelper.checkPublico before anything is saved. It then follows the
 * same steps as the Carrinho variant: save, find the automations, reload the fields and run each
 * automation. The result is always wrapped as Either.right, and no code here builds a left
 * Notification, so any failure shows up as an exception thrown by the helper or a gateway.
 */
package br.com.obsano.b2b.application.formulario.registro.create;

import br.com.obsano.b2b.application.formulario.registro.helper.CreateFormularioRegistroUseCaseHelper;
import br.com.obsano.b2b.application.functional.Either;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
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

public class DefaultCreateFormularioRegistroPublicoUseCase extends CreateFormularioRegistroUseCase {

    private final FormularioGateway formularioGateway;
    private final FormularioRegistroGateway registroGateway;
    private final FormularioCampoGateway campoGateway;
    private final FormularioAutomacaoGateway automacaoGateway;
    private final FormularioRegistroCampoGateway registroCampoGateway;

    public DefaultCreateFormularioRegistroPublicoUseCase(
            FormularioGateway formularioGateway,
            FormularioRegistroGateway registroGateway,
            FormularioCampoGateway campoGateway,
            FormularioAutomacaoGateway automacaoGateway,
            FormularioRegistroCampoGateway registroCampoGateway
    ) {
        this.registroGateway = registroGateway;
        this.campoGateway = campoGateway;
        this.formularioGateway = formularioGateway;
        this.automacaoGateway = automacaoGateway;
        this.registroCampoGateway = registroCampoGateway;
    }

    @Override
    public Either<Notification, CreateFormularioRegistroOutput> execute(CreateFormularioRegistroCommand command) {

        FormularioID formularioID = command.getFormularioID();
        // The configuration is used only by the check below; the saved data comes from the
        // command, not from this object.
        Formulario configuracao = this.formularioGateway.findByID(command.getFormularioID());
        // This runs before salvar, so a record is saved only if the check returns normally; moving
        // it after the save would store data for forms that fail the check.
        CreateFormularioRegistroUseCaseHelper.checkPublico(configuracao);
        CreateFormularioRegistroUseCaseHelper helper =
                new CreateFormularioRegistroUseCaseHelper(this.campoGateway, this.registroGateway);
        // The helper is built on each call from the field and record gateways. The id that salvar
        // returns drives both the automation lookup and the field reload.
        FormularioRegistroID registroID = helper.salvar(formularioID, command);

        List<FormularioAutomacao> automacoes = this.automacaoGateway.findAutomacoesCadastroByFormulario(registroID.getFormularioID());

        // Fields are read back from storage after saving, so automations work on the saved record
        // rather than on the raw command values.
        List<FormularioRegistroCampo> camposRegistro = this.registroCampoGateway.findCamposRegistro(registroID);

        // Default result, built with a false flag and null for the other two arguments, that is
        // returned when no automation runs because automacoes is null or empty.
        ExecucaoAutomacao execucaoAutomacao = ExecucaoAutomacao.with(null, false, null);
        if (automacoes != null) {
            for (FormularioAutomacao automacao : automacoes) {
                List<FormularioCampoAutomacao> camposAutomacao = this.automacaoGateway.findCamposAutomacao(automacao);
                // Only the last automation's result is kept: each pass replaces execucaoAutomacao,
                // and a new empty list is passed on each run.
                execucaoAutomacao = this.automacaoGateway.executarCadastro(
                        camposAutomacao,
                        camposRegistro,
                        automacao.getInstanciaId(),
                        new ArrayList<>()
                );
            }
        }

        // Success always goes on the right side; if any step above throws, the exception leaves
        // this method instead of a left value being returned.
        return Either.right(CreateFormularioRegistroOutput.from(registroID, execucaoAutomacao));
    }
}
