/*
 * Identifies an order line by combining the owning PedidoID with a string id. Both are fixed at
 * creation through with, since the constructor is private and there are no setters.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pedido.item;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;

public class PedidoItemID extends Identifier {

	private PedidoID pedidoID;
	private String id;

	private PedidoItemID(PedidoID pedidoID, String id) {
		super();

		this.pedidoID = pedidoID;
		this.id = id;
	}

	public static PedidoItemID with(PedidoID pedidoID, String id) {
		return new PedidoItemID(pedidoID, id);
	}

	public PedidoID getPedidoID() {
		return pedidoID;
	}

	public String getId() {
		return id;
	}
}
