/*
 * Port for persisting shopping carts of a new order for a portal user. findCarrinho reads the
 * stored history and buildCarrinho turns it into a CarrinhoCompras. The other methods create,
 * discard, conclude or clear a cart, or apply one item, form or payment-method change, addressing
 * the cart by the order ID plus a String cart id.
 */
package br.com.obsano.b2b.domain.portal.pedido.carrinho;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.types.CarrinhoComprasNovoEnvento;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public interface CarrinhoComprasGateway {
    NovoPedidoHistoricoCarrinho findCarrinho(NovoPedidoID id, PortalUsuarioID usuarioId);
    CarrinhoCompras buildCarrinho(NovoPedidoHistoricoCarrinho carrinho, NovoPedido pedido);
    CarrinhoCompras salvarEvento(CarrinhoComprasEvento evento, NovoPedido pedido);

    /**
     * Returns a String id for the new cart; the other mutating calls also identify a cart by a
     * String carrinhoId.
     */
    String criarCarrinho(NovoPedidoID novoPedidoID, PortalUsuarioID usuarioId, CarrinhoComprasNovoEnvento evento);

    void descartarCarrinho(NovoPedidoID novoPedidoID, String carrinhoId);

    /**
     * Takes a checkout id in addition to the cart id.
     */
    void concluirCarrinho(NovoPedidoID novoPedidoID, String carrinhoId, String checkoutId);

    void incluirItem(NovoPedidoID novoPedidoID, String carrinhoId, CarrinhoComprasItemEvento item);

    void excluirItem(NovoPedidoID novoPedidoID, String carrinhoId, CarrinhoComprasItemEvento item);

    /**
     * alterarPrePedido and alterarCheckout take the same payload type, so the method chosen
     * decides which part of the cart the form record updates.
     */
    void alterarPrePedido(NovoPedidoID novoPedidoID, String carrinhoId, CarrinhoComprasFormularioEvento formulario);

    void alterarCheckout(NovoPedidoID novoPedidoID, String carrinhoId, CarrinhoComprasFormularioEvento formulario);

    /**
     * Unlike its neighbours, this takes the whole NovoPedido instead of only its ID.
     */
    void alterarFormaPagamento(NovoPedido novoPedido, String carrinhoId, CarrinhoComprasFormaPagamentoEvento formaPagamento);

    void limparCarrinho(NovoPedidoID novoPedidoID, String carrinhoId);
}
