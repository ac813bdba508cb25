/*
 * Returns price and stock for one product by passing the command's order, table and product
 * contexts to the gateway and wrapping the result in a product output.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;

public class DefaultNovoPedidoProdutoPrecoByContextUseCase extends GetNovoPedidoProdutoPrecoByContextUseCase {

    private final NovoPedidoGateway gateway;

    public DefaultNovoPedidoProdutoPrecoByContextUseCase(NovoPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public NovoPedidoProdutoOutput execute(GetNovoPedidoProdutoCommand getNovoPedidoProdutoCommand) {
        // Whatever the gateway returns goes straight to NovoPedidoProdutoOutput.from, with no
        // check in between.
        return NovoPedidoProdutoOutput.from(gateway.getPrecoAndEstoque(
                getNovoPedidoProdutoCommand.getContexto(),
                getNovoPedidoProdutoCommand.getTabelaContexto(),
                getNovoPedidoProdutoCommand.getProdutoContexto()
        ));
    }
}
