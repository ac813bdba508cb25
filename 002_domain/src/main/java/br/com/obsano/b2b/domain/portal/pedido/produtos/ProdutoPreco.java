/*
 * Holds the price figures of one product line as a mutable carrier. The factory fixes the unit
 * price of the default unit and copies it into the working unit price. Every other figure, the
 * promotion and the calculator start as null until a caller sets them. Two nested types describe a
 * promotion and its quantity tiers: a tier is read-only once built, while the promotion and the
 * outer price keep setters. No arithmetic happens here, so the figures agree with each other only
 * as far as the code that sets them makes them.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import java.math.BigDecimal;
import java.util.Set;

public class ProdutoPreco {

	/**
	 * Has no setter, so it keeps the value given to the factory for the life of the object.
	 */
	private BigDecimal precoUnitarioUnidadePadrao;
	/**
	 * Starts equal to the default-unit price and may be overwritten by setPrecoUnitario. Until
	 * then both fields hold the same BigDecimal instance, and because BigDecimal is immutable, a
	 * later setter call replaces the value rather than changing it.
	 */
	private BigDecimal precoUnitario;
	private BigDecimal precoUnitarioDesconto;
	private BigDecimal precoTotal;
	private BigDecimal precoTotalDesconto;
	
	private BigDecimal valorDesconto;
	private BigDecimal percentualDesconto;
	
	private ProdutoPrecoPromocao promocao;
	
	/**
	 * Stored and returned as given; nothing in this class calls it.
	 */
	private ProdutoCalculadora calculadora;
	
	/**
	 * Private, so with is the only way to create an instance; a null argument is accepted and
	 * leaves both unit price fields null.
	 */
	private ProdutoPreco(final BigDecimal precoUnitarioUnidadePadrao) {
		this.precoUnitarioUnidadePadrao = precoUnitarioUnidadePadrao;
		this.precoUnitario = this.precoUnitarioUnidadePadrao;
	}
	
	public static ProdutoPreco with(final BigDecimal precoUnitarioUnidadePadrao) {
		return new ProdutoPreco(precoUnitarioUnidadePadrao);
	}
	
	public static class ProdutoPrecoPromocao {
		
		/**
		 * Given at creation and changeable later through setPromocao; the other promotion fields
		 * stay null or false until set.
		 */
		private boolean isPromocao;
		private String promocaoID;
		private BigDecimal valorDesconto;
		private BigDecimal percentualDesconto;
		private String tag;
		private boolean isPorQuantidade;
		/**
		 * The setter keeps the caller's set reference, so later changes to that set show through
		 * getDescontoQuantidade.
		 */
		private Set<ProdutoPrecoPromocaoQuantidade> descontoQuantidade;
		
		private ProdutoPrecoPromocao(final boolean isPromocao) {
			this.isPromocao = isPromocao;
		}
		
		public static ProdutoPrecoPromocao with(final boolean isPromocao) {
			return new ProdutoPrecoPromocao(isPromocao);
		}
		
		public void setPromocaoID(String promocaoID) {
			this.promocaoID = promocaoID;
		}

		public void setValorDesconto(BigDecimal valorDesconto) {
			this.valorDesconto = valorDesconto;
		}

		public void setPercentualDesconto(BigDecimal percentualDesconto) {
			this.percentualDesconto = percentualDesconto;
		}

		public void setPromocao(boolean isPromocao) {
			this.isPromocao = isPromocao;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}

		public void setPorQuantidade(boolean isPorQuantidade) {
			this.isPorQuantidade = isPorQuantidade;
		}

		public void setDescontoQuantidade(Set<ProdutoPrecoPromocaoQuantidade> descontoQuantidade) {
			this.descontoQuantidade = descontoQuantidade;
		}

		public boolean isPromocao() {
			return isPromocao;
		}
		
		public String getPromocaoID() {
			return promocaoID;
		}

		public BigDecimal getValorDesconto() {
			return valorDesconto;
		}

		public BigDecimal getPercentualDesconto() {
			return percentualDesconto;
		}

		public String getTag() {
			return tag;
		}

		public boolean isPorQuantidade() {
			return isPorQuantidade;
		}

		public Set<ProdutoPrecoPromocaoQuantidade> getDescontoQuantidade() {
			return descontoQuantidade;
		}
		
	}
	
	/**
	 * One quantity tier of a promotion; all three values come from the factory and have no
	 * setters, so a tier cannot change after it is built.
	 */
	public static class ProdutoPrecoPromocaoQuantidade {
		
		private BigDecimal quantidade;
		private BigDecimal valorDesconto;
		private BigDecimal percentualDesconto;
		
		private ProdutoPrecoPromocaoQuantidade(final BigDecimal quantidade,
											   final BigDecimal valorDesconto,
											   final BigDecimal percentualDesconto) {
			this.quantidade = quantidade;
			this.valorDesconto = valorDesconto;
			this.percentualDesconto = percentualDesconto;
		}
		
		public static ProdutoPrecoPromocaoQuantidade with(final BigDecimal quantidade,
														  final BigDecimal valorDesconto,
														  final BigDecimal percentualDesconto) {
			return new ProdutoPrecoPromocaoQuantidade(quantidade, valorDesconto, percentualDesconto);
		}

		public BigDecimal getQuantidade() {
			return quantidade;
		}

		public BigDecimal getValorDesconto() {
			return valorDesconto;
		}

		public BigDecimal getPercentualDesconto() {
			return percentualDesconto;
		}
		
	}
	
	public void setPrecoUnitario(BigDecimal precoUnitario) {
		this.precoUnitario = precoUnitario;
	}

	public void setPrecoUnitarioDesconto(BigDecimal precoUnitarioDesconto) {
		this.precoUnitarioDesconto = precoUnitarioDesconto;
	}

	public void setPrecoTotal(BigDecimal precoTotal) {
		this.precoTotal = precoTotal;
	}

	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}

	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	public void setPromocao(ProdutoPrecoPromocao promocao) {
		this.promocao = promocao;
	}

	public BigDecimal getPrecoUnitarioUnidadePadrao() {
		return precoUnitarioUnidadePadrao;
	}
	
	public BigDecimal getPrecoUnitario() {
		return precoUnitario;
	}

	public BigDecimal getPrecoUnitarioDesconto() {
		return precoUnitarioDesconto;
	}

	public BigDecimal getPrecoTotal() {
		return precoTotal;
	}

	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}

	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	public ProdutoPrecoPromocao getPromocao() {
		return promocao;
	}

	public BigDecimal getPrecoTotalDesconto() {
		return precoTotalDesconto;
	}

	public void setPrecoTotalDesconto(BigDecimal precoTotalDesconto) {
		this.precoTotalDesconto = precoTotalDesconto;
	}

	public ProdutoCalculadora getCalculadora() {
		return calculadora;
	}

	public void setCalculadora(ProdutoCalculadora calculadora) {
		this.calculadora = calculadora;
	}

}
