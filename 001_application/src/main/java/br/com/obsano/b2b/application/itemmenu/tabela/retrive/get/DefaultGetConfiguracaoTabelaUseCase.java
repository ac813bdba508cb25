/*
 * Fetches a menu item's table configuration through the item-menu gateway and maps it to
 * ConfiguracaoTabelaOutput, following the same steps as the form lookup.
 */
package br.com.obsano.b2b.application.itemmenu.tabela.retrive.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuGateway;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;

public class DefaultGetConfiguracaoTabelaUseCase extends GetConfiguracaoTabelaUseCase{

    private final ItemMenuGateway gateway;

    public DefaultGetConfiguracaoTabelaUseCase(final ItemMenuGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ConfiguracaoTabelaOutput execute(final ItemMenuID anId) {
        final var configuracaoTabela = this.gateway.getConfiguracaoTabela(anId);
        // A null configuration becomes a NotFoundException naming ItemMenu and the item id, the
        // same shape the item lookup reports.
        if(configuracaoTabela == null) throw NotFoundException.with(ItemMenu.class, anId);
        return ConfiguracaoTabelaOutput.from(configuracaoTabela);
    }
}
