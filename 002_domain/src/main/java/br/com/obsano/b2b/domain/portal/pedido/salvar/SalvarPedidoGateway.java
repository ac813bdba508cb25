/*
 * Declares order-saving operations with no implementation here. calculo and salvar take the same
 * NovoPedido and NovoPedidoContexto and each return a set of SalvarPedidoResponse, while
 * buildResumo takes the abstract SalvarPedidoContexto instead. sendEmailSucessoPedido consumes one
 * response together with the Pedido and the user, and confirmarPedido needs only the order and an
 * integration ID.
 */
package br.com.obsano.b2b.domain.portal.pedido.salvar;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;

import java.util.Set;

public interface SalvarPedidoGateway {

	Set<SalvarPedidoResponse> calculo(NovoPedido novoPedido, NovoPedidoContexto contexto);

	Set<SalvarPedidoResponse> salvar(NovoPedido novoPedido, NovoPedidoContexto contexto);

	Set<SalvarPedidoResumo> buildResumo(NovoPedido novoPedido, SalvarPedidoContexto contexto);

	Set<ProdutoCarrinho> buildItensCarrinho(NovoPedido novoPedido, NovoPedidoContexto contexto);

	void sendEmailSucessoPedido(Portal portal, SalvarPedidoResponse salvarPedidoResponse, Pedido pedido, PortalUsuario portalUsuario);

	void confirmarPedido(NovoPedido novoPedido, String integracaoID);
}
