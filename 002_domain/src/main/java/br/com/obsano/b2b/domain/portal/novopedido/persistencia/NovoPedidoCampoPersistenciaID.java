/*
 * Keys a persistence field rule by the new order it belongs to plus a field mapping string. Both
 * values are immutable after construction; unlike the sibling IDs, the factory here is named from
 * rather than with.
 */
package br.com.obsano.b2b.domain.portal.novopedido.persistencia;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class NovoPedidoCampoPersistenciaID extends Identifier {

	private NovoPedidoID novoPedidoID;
	private String mapeamentoCampo;

	private NovoPedidoCampoPersistenciaID(NovoPedidoID novoPedidoID, String mapeamentoCampo) {
		super();
		this.novoPedidoID = novoPedidoID;
		this.mapeamentoCampo = mapeamentoCampo;
	}

	public static NovoPedidoCampoPersistenciaID from(NovoPedidoID novoPedidoID, String mapeamentoCampo) {
		return new NovoPedidoCampoPersistenciaID(novoPedidoID, mapeamentoCampo);
	}

	public NovoPedidoID getNovoPedidoID() {
		return novoPedidoID;
	}

	public String getMapeamentoCampo() {
		return mapeamentoCampo;
	}
}
