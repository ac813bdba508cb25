/*
 * Maps a cart's pre-order form, meaning the form ID and its field values, into output.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.outputs;

import br.com.obsano.b2b.domain.portal.pedido.commons.PedidoCarrinhoPrePedido;

import java.util.Set;

public class CarrinhoPrePedidoOutput {
	
	private String formularioID;
	private Set<CarrinhoFormularioCampoValorOutput> dados;
	

	private CarrinhoPrePedidoOutput( String formularioID, Set<CarrinhoFormularioCampoValorOutput> dados ) {
		this.formularioID = formularioID;
		this.dados = dados;
	}
	
	public static CarrinhoPrePedidoOutput from( PedidoCarrinhoPrePedido prePedido ) {

		// Null pre-order maps to null. A present pre-order must have a non-null form ID, because
		// unlike the checkout mapper it is unwrapped here without a check.
		if( prePedido == null ) 
			return null;

		return new CarrinhoPrePedidoOutput( 
				prePedido.getFormularioID().getId(),
					CarrinhoFormularioCampoValorOutput.fromSet( prePedido.getDados() ) );
	}

	public String getFormularioID() {
		return formularioID;
	}

	public Set<CarrinhoFormularioCampoValorOutput> getDados() {
		return dados;
	}
}
