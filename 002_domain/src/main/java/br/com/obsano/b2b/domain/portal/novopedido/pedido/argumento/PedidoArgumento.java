/*
 * Holds a single string value as an aggregate identified by a PedidoArgumentoID, so the owning
 * order and key live in the ID while only the value lives here. It has no setter, so the value is
 * fixed once built through with.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pedido.argumento;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class PedidoArgumento extends AggregateRoot<PedidoArgumentoID> {

	private String valor;

	private PedidoArgumento(PedidoArgumentoID pedidoArgumentoID, String valor) {
		super(pedidoArgumentoID);
		this.valor = valor;
	}

	public static PedidoArgumento with(PedidoArgumentoID pedidoArgumentoID, String valor) {
		return new PedidoArgumento(pedidoArgumentoID, valor);
	}

	@Override
	public void validate(ValidationHandler handler) {

	}

	public String getValor() {
		return valor;
	}
}
