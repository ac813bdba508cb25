/*
 * Carries the two inputs of the negotiation-type lookup. The order context is held by the
 * NovoPedidoContextoCommand parent and the table context is kept here. Instances come only from
 * the static from method, because the constructor is private.
 */
package br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get;

import br.com.obsano.b2b.application.novopedido.commons.NovoPedidoContextoCommand;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;

public class GetNovoPedidoTipoNegociacaoCommand extends NovoPedidoContextoCommand {

    /**
     * Not final, but the class has no setter, so the value set at construction is the one the
     * gateway receives.
     */
    private TabelaContexto tabelaContexto;

    private GetNovoPedidoTipoNegociacaoCommand(NovoPedidoContexto novoPedidoContexto, TabelaContexto tabelaContexto) {
        super(novoPedidoContexto);
        this.tabelaContexto = tabelaContexto;
    }

    public static GetNovoPedidoTipoNegociacaoCommand from(NovoPedidoContexto novoPedidoContexto, TabelaContexto tabelaContexto) {
        return new GetNovoPedidoTipoNegociacaoCommand(novoPedidoContexto, tabelaContexto);
    }

    public TabelaContexto getTabelaContexto() {
        return tabelaContexto;
    }
}
