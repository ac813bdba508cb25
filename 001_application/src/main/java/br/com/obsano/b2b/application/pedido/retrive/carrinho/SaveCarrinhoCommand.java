/*
 * Holds a new-order ID, its cart contents and the IDs of the current portal user, contact and
 * seller. The shown class only declares these private fields.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinho;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.ContatoID;
import br.com.obsano.b2b.domain.sankhya.vendedor.VendedorID;

public class SaveCarrinhoCommand {

	private NovoPedidoID id;
	private NovoPedidoCarrinho carrinho;
	private PortalUsuarioID currentUserID;
	private ContatoID currentContatoID;
	private VendedorID currentVendedorID;
}
