/*
 * Applies a cart event. It loads the new-order configuration named by the event's NovoPedidoID,
 * hands the event and that configuration to the cart gateway to persist, and maps the returned
 * cart to a CarrinhoOutput. Both gateways come in through the constructor, and each call uses each
 * of them once.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.update;

import br.com.obsano.b2b.application.pedido.retrive.carrinho.outputs.CarrinhoOutput;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoCompras;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasGateway;

public class DefaultUpdateCarrinhoUseCaseByEvento extends UpdateCarrinhoUseCaseByEvento {

    private final CarrinhoComprasGateway carrinhoComprasGateway;
    private final NovoPedidoGateway novoPedidoGateway;

    public DefaultUpdateCarrinhoUseCaseByEvento(
            CarrinhoComprasGateway carrinhoComprasGateway,
            final NovoPedidoGateway novoPedidoGateway) {
        this.carrinhoComprasGateway = carrinhoComprasGateway;
        this.novoPedidoGateway = novoPedidoGateway;
    }

    @Override
    public CarrinhoOutput execute(UpdateCarrinhoEventoCommand command) {

        // The lookup must run first because its result is an argument to salvarEvento. Only the
        // event's NovoPedidoID is read; the command's current user ID is not used here.
        NovoPedido configuracao = novoPedidoGateway.findByID(command.getEvento().getNovoPedidoID());

        CarrinhoCompras carrinhoCompras = carrinhoComprasGateway.salvarEvento(
                command.getEvento(),
                configuracao
        );

        return CarrinhoOutput.from(carrinhoCompras);
    }
}
