/*
 * Command for the address lookup that pairs the order context held by the base class with a
 * TabelaContexto. The private constructor means instances can only be made through from.
 */
package br.com.obsano.b2b.application.novopedido.endereco.retrive.get;

import br.com.obsano.b2b.application.novopedido.commons.NovoPedidoContextoCommand;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;

public class GetNovoPedidoEnderecoCommand extends NovoPedidoContextoCommand {

    /**
     * Read by DefaultNovoPedidoEnderecoByContextUseCase and passed as the second argument to the
     * gateway's getEnderecos.
     */
    private TabelaContexto tabelaContexto;

    private GetNovoPedidoEnderecoCommand(final NovoPedidoContexto novoPedidoContexto, final TabelaContexto tabelaContexto) {
        super(novoPedidoContexto);
        this.tabelaContexto = tabelaContexto;
    }

    public static GetNovoPedidoEnderecoCommand from(final NovoPedidoContexto novoPedidoContexto, final TabelaContexto tabelaContexto) {
        return new GetNovoPedidoEnderecoCommand(novoPedidoContexto, tabelaContexto);
    }

    public TabelaContexto getTabelaContexto() { return tabelaContexto; }
}
