/*
 * Fetches the form configuration of one menu item through the item-menu gateway and maps it to
 * ConfiguracaoFormularioOutput. A missing configuration is reported as a NotFoundException, never
 * as a null result.
 */
package br.com.obsano.b2b.application.itemmenu.formulario.retrive.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuGateway;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;

public class DefaultGetConfiguracaoFormularioUseCase extends GetConfiguracaoFormularioUseCase{

    private final ItemMenuGateway gateway;

    public DefaultGetConfiguracaoFormularioUseCase(final ItemMenuGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ConfiguracaoFormularioOutput execute(final ItemMenuID anId) {
        final var configuracaoFormulario = this.gateway.getConfiguracaoFormulario(anId);
        // A null from the gateway is the only not-found signal checked, and the exception is
        // raised before mapping, so from never receives null. The exception names ItemMenu with
        // the requested id.
        if(configuracaoFormulario == null) throw NotFoundException.with(ItemMenu.class, anId);
        return ConfiguracaoFormularioOutput.from(configuracaoFormulario);
    }
}
