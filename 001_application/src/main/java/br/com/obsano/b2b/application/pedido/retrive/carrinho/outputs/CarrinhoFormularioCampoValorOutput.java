/*
 * Converts form field values, each with an ID, a raw value and a description used as its label,
 * into output objects, singly or as a set.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.outputs;

import br.com.obsano.b2b.domain.portal.pedido.commons.PedidoFormularioCampo;

import java.util.HashSet;
import java.util.Set;

public class CarrinhoFormularioCampoValorOutput {
	
	private String campoID;
	private Object valor;
	private String label;
	

	private CarrinhoFormularioCampoValorOutput( String campoID, Object valor, String label ) {
		this.campoID = campoID;
		this.valor = valor;
		this.label = label;
	}

	/**
	 * Requires a non-null field whose `getCampoID()` is also non-null, because the ID is unwrapped
	 * without a check. The value is kept as an untyped Object.
	 */
	public static CarrinhoFormularioCampoValorOutput from( PedidoFormularioCampo campoValor ) {

		return new CarrinhoFormularioCampoValorOutput(  
				campoValor.getCampoID().getId(),
					campoValor.getValor(),
						campoValor.getDescricao() );
	}

	/**
	 * No equals or hashCode is defined here, so the set holds one output per input element, with
	 * identical values not merged.
	 */
	public static Set<CarrinhoFormularioCampoValorOutput> fromSet( Set<PedidoFormularioCampo> camposValores ) {
		
		Set<CarrinhoFormularioCampoValorOutput> outputs = new HashSet<CarrinhoFormularioCampoValorOutput>();
		
		// A null input gives an empty set, never null.
		if( camposValores == null )
			return outputs;
		
		for( PedidoFormularioCampo campoValor : camposValores )
			outputs.add( from( campoValor ) );
		
		return outputs;
	}
	
	public String getCampoID() {
		return campoID;
	}

	public Object getValor() {
		return valor;
	}

	public String getLabel() {
		return label;
	}
}
