/*
 * Serves the option list for one form field without any check on the owning form. It loads the
 * field by the command's field ID and hands it, with the command's context arguments and the
 * table-record gateway, to GetFormularioCampoOpcoesUseCaseHelper.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.list;

import br.com.obsano.b2b.application.formulario.campo.retrieve.helper.GetFormularioCampoOpcoesUseCaseHelper;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;

public class DefaultListFormularioCampoOpcaoByFormularioCampoIdUseCase extends ListFormularioCampoOpcaoByFormularioCampoIdUseCase {

    private final FormularioCampoGateway gateway;
    private final TabelaRegistroGateway registroTabelaGateway;
    private final FormularioGateway formularioGateway;

    public DefaultListFormularioCampoOpcaoByFormularioCampoIdUseCase(
            final FormularioCampoGateway gateway,
            final TabelaRegistroGateway registroTabelaGateway,
            final FormularioGateway formularioGateway) {
        this.gateway = gateway;
        this.registroTabelaGateway = registroTabelaGateway;
        this.formularioGateway = formularioGateway;
    }

    @Override
    public FormularioCampoOpcaoListOutput execute(ListFormularioCampoOpcaoCommand command) {
        // This is the only lookup this variant makes; what happens for an unknown ID depends on
        // the gateway.
        FormularioCampo formularioCampo = gateway.findByID(command.getCampoId());
        // The helper is created fresh for each call, so no option state is kept between requests.
        GetFormularioCampoOpcoesUseCaseHelper helper = new GetFormularioCampoOpcoesUseCaseHelper(
                formularioCampo, command.getArgumentos(), registroTabelaGateway);
        return helper.getOpcoes();
    }

}
