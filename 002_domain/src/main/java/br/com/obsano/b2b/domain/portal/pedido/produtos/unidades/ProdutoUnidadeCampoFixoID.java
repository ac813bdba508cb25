/*
 * Composite identifier for ProdutoUnidadeCampoFixo, built from a NovoPedidoID and a reference
 * type. Both parts are set by the factory and have no setters.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos.unidades;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.types.ProdutoUnidadeCampoFixoReferenciaType;

public class ProdutoUnidadeCampoFixoID extends Identifier {

	private NovoPedidoID novoPedidoID;
	/**
	 * Second half of the key. Like novoPedidoID it is set only by from and never changes
	 * afterwards, and a null value is not rejected.
	 */
	private ProdutoUnidadeCampoFixoReferenciaType referencia;
	
	private ProdutoUnidadeCampoFixoID(final NovoPedidoID novoPedidoID,
									  final ProdutoUnidadeCampoFixoReferenciaType referencia) {
		this.novoPedidoID = novoPedidoID;
		this.referencia = referencia;
	}
	
	public static ProdutoUnidadeCampoFixoID from(final NovoPedidoID novoPedidoID,
												 final ProdutoUnidadeCampoFixoReferenciaType referencia) {
		return new ProdutoUnidadeCampoFixoID(novoPedidoID, referencia);
	}

	public NovoPedidoID getNovoPedidoID() {
		return novoPedidoID;
	}

	public ProdutoUnidadeCampoFixoReferenciaType getReferencia() {
		return referencia;
	}
	
}
