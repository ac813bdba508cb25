/*
 * Resolves a public form from a portal and key pair. Both values from the command go to the
 * gateway lookup. A found form is passed through CampoPesquisaHelper.resolvePesquisa before being
 * mapped to FormularioOutput, and a null lookup raises NotFoundException.
 */
package br.com.obsano.b2b.application.formulario.publico.retrive.get;

import br.com.obsano.b2b.application.formulario.helper.CampoPesquisaHelper;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioOutput;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;

public class DefaultGetFormularioPublicoByChaveUseCase extends GetFormularioPublicoByChaveUseCase {
    private final FormularioGateway formularioGateway;

    public DefaultGetFormularioPublicoByChaveUseCase(FormularioGateway gateway) {
        this.formularioGateway = gateway;
    }

    @Override
    public FormularioOutput execute(GetFomularioPublicoCommand command) {
        Formulario formulario = this.formularioGateway.findByChave(command.getPortalID(), command.getChave());
        if (formulario != null) {
            // The form returned by the helper replaces the one looked up, so the output is built
            // from whatever resolvePesquisa returns.
            formulario = CampoPesquisaHelper.resolvePesquisa(formulario);
            return FormularioOutput.from(formulario);
        }
        // The exception receives null instead of an identifier, so neither the portal nor the key
        // appears in it.
        throw NotFoundException.with(Formulario.class, null);
    }
}
