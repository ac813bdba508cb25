/*
 * Pairs two quantities, quantidade and quantidadeUnidadePadrao, fixed at creation by the factory.
 * With no setters an instance never changes after with returns, and null values pass through
 * unchecked.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import java.math.BigDecimal;

public class ProdutoQuantidade {
	
	private BigDecimal quantidade;
	private BigDecimal quantidadeUnidadePadrao;
	
	private ProdutoQuantidade(final BigDecimal quantidade,
							  final BigDecimal quantidadeUnidadePadrao) {
		this.quantidade = quantidade;
		this.quantidadeUnidadePadrao = quantidadeUnidadePadrao;
	}
	
	public static ProdutoQuantidade with(final BigDecimal quantidade,
										 final BigDecimal quantidadeUnidadePadrao) {
		return new ProdutoQuantidade(quantidade, quantidadeUnidadePadrao);		
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}
	
	public BigDecimal getQuantidadeUnidadePadrao() {
		return quantidadeUnidadePadrao;
	}

}
