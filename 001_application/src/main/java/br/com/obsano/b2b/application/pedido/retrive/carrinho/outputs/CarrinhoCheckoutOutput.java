/*
 * Maps a cart's checkout data, meaning its form ID, negotiation type, field values and discount,
 * into a flat output.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.outputs;

import br.com.obsano.b2b.domain.portal.pedido.commons.PedidoCarrinhoCheckout;

import java.math.BigDecimal;
import java.util.Set;

public class CarrinhoCheckoutOutput {
	
	private String formularioID;
	private String tipoNegociacaoID;
	private Set<CarrinhoFormularioCampoValorOutput> dados;
	private BigDecimal desconto;


	private CarrinhoCheckoutOutput( String formularioID, String tipoNegociacaoID,
			Set<CarrinhoFormularioCampoValorOutput> dados, BigDecimal desconto ) {
		this.formularioID = formularioID;
		this.tipoNegociacaoID = tipoNegociacaoID;
		this.dados = dados;
		this.desconto = desconto;
	}
	
	public static CarrinhoCheckoutOutput from( PedidoCarrinhoCheckout checkout ) {

		// A missing checkout maps to null rather than to an empty object, so callers must
		// null-check `getCheckout()`.
		if( checkout == null ) 
			return null;

		// The form ID is unwrapped to its string only when present. Field values go through
		// `fromSet`, which turns null into an empty set.
		return new CarrinhoCheckoutOutput( 
				checkout.getFormularioID() != null ? checkout.getFormularioID().getId() : null,
					checkout.getTipoNegociacaoID(), 
						CarrinhoFormularioCampoValorOutput.fromSet( checkout.getDados() ),
							checkout.getDesconto() );
	}

	public String getFormularioID() {
		return formularioID;
	}

	public Set<CarrinhoFormularioCampoValorOutput> getDados() {
		return dados;
	}

	public BigDecimal getDesconto() {
		return desconto;
	}

	public String getTipoNegociacaoID() {
		return tipoNegociacaoID;
	}
}
