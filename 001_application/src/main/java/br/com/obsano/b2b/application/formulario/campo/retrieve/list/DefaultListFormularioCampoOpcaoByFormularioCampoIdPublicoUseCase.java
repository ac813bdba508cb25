/*
 * Serves the option list for one form field, but only after the field's owning form has been
 * passed through CreateFormularioRegistroUseCaseHelper.checkPublico. The field and the form are
 * both loaded from the field ID in the command. Building the options is left to
 * GetFormularioCampoOpcoesUseCaseHelper, with the command's context arguments and the table-record
 * gateway.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.list;

import br.com.obsano.b2b.application.formulario.campo.retrieve.helper.GetFormularioCampoOpcoesUseCaseHelper;
import br.com.obsano.b2b.application.formulario.registro.helper.CreateFormularioRegistroUseCaseHelper;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;

public class DefaultListFormularioCampoOpcaoByFormularioCampoIdPublicoUseCase extends ListFormularioCampoOpcaoByFormularioCampoIdUseCase {

    private final FormularioCampoGateway gateway;
    private final TabelaRegistroGateway registroTabelaGateway;
    private final FormularioGateway formularioGateway;

    public DefaultListFormularioCampoOpcaoByFormularioCampoIdPublicoUseCase(
            final FormularioCampoGateway gateway,
            final TabelaRegistroGateway registroTabelaGateway,
            final FormularioGateway formularioGateway) {
        this.gateway = gateway;
        this.registroTabelaGateway = registroTabelaGateway;
        this.formularioGateway = formularioGateway;
    }

    @Override
    public FormularioCampoOpcaoListOutput execute(ListFormularioCampoOpcaoCommand command) {
        // The field is loaded first, then the form. The form's ID comes from the same field ID in
        // the command, not from the loaded field.
        FormularioCampo formularioCampo = gateway.findByID(command.getCampoId());
        Formulario configuracao = formularioGateway.findByID(command.getCampoId().getFormularioID());
        // This runs before the helper is built, so options are produced only if checkPublico
        // returns normally for this form.
        CreateFormularioRegistroUseCaseHelper.checkPublico(configuracao);
        // The helper gets the command's arguments, which are never null because the command's
        // factory replaces null with an empty set.
        GetFormularioCampoOpcoesUseCaseHelper helper = new GetFormularioCampoOpcoesUseCaseHelper(
                formularioCampo, command.getArgumentos(), registroTabelaGateway);
        return helper.getOpcoes();
    }

}
