/*
 * Immutable request naming which new order and which portal user the cart lookup is for.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.get;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class GetCarrinhoCommand {
	private NovoPedidoID novoPedidoID;
	private PortalUsuarioID usuarioID;

	private GetCarrinhoCommand( final NovoPedidoID novoPedidoID, final PortalUsuarioID usuarioID ) {
		this.novoPedidoID = novoPedidoID;
		this.usuarioID = usuarioID;
	}

	/**
	 * This is the only way to create the command, because the constructor is private. The fields
	 * have no setters, so the values are fixed once it is built.
	 */
	public static GetCarrinhoCommand with( final NovoPedidoID novoPedidoID, final PortalUsuarioID usuarioID ) {
		return new GetCarrinhoCommand( novoPedidoID, usuarioID );
	}

	public NovoPedidoID getNovoPedidoID() {
		return novoPedidoID;
	}

	public PortalUsuarioID getUsuarioID() {
		return usuarioID;
	}
}
