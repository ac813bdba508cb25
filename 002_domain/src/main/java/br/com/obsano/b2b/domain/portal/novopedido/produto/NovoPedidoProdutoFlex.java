/*
 * Carries one flexible field for a product: its mapping key, a description, a value of any type
 * and an ordering number, all set once through from. Compared with NovoPedidoProdutoFlexivel it
 * adds the description and order.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto;

import java.math.BigDecimal;

public class NovoPedidoProdutoFlex {

	private String mapeamentoCampo;
	private String descricao;
	/**
	 * Typed as Object, so callers must check or cast before use.
	 */
	private Object valor;
	private BigDecimal ordem;

	private NovoPedidoProdutoFlex(String mapeamentoCampo, String descricao, Object valor, BigDecimal ordem) {
		this.mapeamentoCampo = mapeamentoCampo;
		this.descricao = descricao;
		this.valor = valor;
		this.ordem = ordem;
	}

	public static NovoPedidoProdutoFlex from(String mapeamentoCampo, String descricao, Object valor,
	                                         BigDecimal ordem) {
		return new NovoPedidoProdutoFlex(mapeamentoCampo, descricao, valor, ordem);
	}

	public String getMapeamentoCampo() {
		return mapeamentoCampo;
	}

	public String getDescricao() {
		return descricao;
	}

	public Object getValor() {
		return valor;
	}

	public BigDecimal getOrdem() {
		return ordem;
	}
}
