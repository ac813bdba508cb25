/*
 * Loads a user's saved cart for one new order, attaches that order's configuration to it, and maps
 * the resulting cart to output.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.get;

import br.com.obsano.b2b.application.pedido.retrive.carrinho.outputs.CarrinhoOutput;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoCompras;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasGateway;

public class DefaultGetCarrinhoUseCase extends GetCarrinhoUseCase {

    private final CarrinhoComprasGateway gateway;
    private final NovoPedidoGateway novoPedidoGateway;

    public DefaultGetCarrinhoUseCase( final CarrinhoComprasGateway gateway, final NovoPedidoGateway novoPedidoGateway ) {
        this.gateway = gateway;
        this.novoPedidoGateway = novoPedidoGateway;
    }

    @Override
    public CarrinhoOutput execute(final GetCarrinhoCommand command ) {

        // The cart history is looked up by both order and user, so two users on the same order get
        // separate carts.
        NovoPedidoHistoricoCarrinho historicoCarrinho = this.gateway.findCarrinho( command.getNovoPedidoID(), command.getUsuarioID() );

        // With no saved history, the order configuration is not fetched. The result is the empty
        // output whose `existsCarrinho` is false.
        if( historicoCarrinho == null )
            return CarrinhoOutput.from( null );

        NovoPedido configuracao = this.novoPedidoGateway.findByID( command.getNovoPedidoID() );

        // The gateway needs both the stored history and the order configuration to rebuild the
        // full cart object.
        CarrinhoCompras carrinho = this.gateway.buildCarrinho( historicoCarrinho, configuracao );

        return CarrinhoOutput.from( carrinho );
    }
}
