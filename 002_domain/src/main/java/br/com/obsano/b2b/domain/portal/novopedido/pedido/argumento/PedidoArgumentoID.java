/*
 * Identifies an order argument by pairing the owning PedidoID with a string key. Both are fixed at
 * creation, because the constructor is private, only with reaches it, and there are no setters.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pedido.argumento;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;

public class PedidoArgumentoID extends Identifier {

	private PedidoID pedidoID;
	private String chave;

	private PedidoArgumentoID(PedidoID pedidoID, String chave) {
		this.pedidoID = pedidoID;
		this.chave = chave;
	}

	/**
	 * The id argument is stored as the key that getChave returns.
	 */
	public static PedidoArgumentoID with(PedidoID pedidoID, String id) {
		return new PedidoArgumentoID(pedidoID, id);
	}

	public PedidoID getPedidoID() {
		return pedidoID;
	}

	public String getChave() {
		return chave;
	}
}
