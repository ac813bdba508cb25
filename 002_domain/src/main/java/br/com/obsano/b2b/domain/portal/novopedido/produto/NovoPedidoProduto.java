/*
 * Gathers what a new order needs for one product. The table record, price, stock and default unit
 * come through the constructor, while unit options, items, references, flexible fields and the
 * favorite flag are filled in later by setters. The list fields start null rather than empty, so
 * callers should set them before reading or check for null.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto;

import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidade;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.math.BigDecimal;
import java.util.List;

public class NovoPedidoProduto {

	private TabelaRegistro produto;
	private NovoPedidoProdutoPreco preco;
	/**
	 * The only constructor value that can be replaced later, through setEstoque.
	 */
	private BigDecimal estoque;

	private String unidadePadrao;
	private List<NovoPedidoProdutoUnidade> unidades;
	private List<NovoPedidoProdutoItem> items;
	private List<NovoPedidoProdutoReferencia> referencias;
	private List<NovoPedidoProdutoFlex> flexiveis;
	/**
	 * False until setFavorito is called, as Java booleans default to false.
	 */
	private boolean favorito;

	public NovoPedidoProduto(TabelaRegistro produto, NovoPedidoProdutoPreco preco, BigDecimal estoque,
	                         String unidadePadrao) {
		this.produto = produto;
		this.preco = preco;
		this.estoque = estoque;
		this.unidadePadrao = unidadePadrao;
	}

	public static NovoPedidoProduto from(TabelaRegistro registro, NovoPedidoProdutoPreco preco, BigDecimal estoque,
	                                     String unidadePadrao) {
		return new NovoPedidoProduto(registro, preco, estoque, unidadePadrao);
	}

	public TabelaRegistro getProduto() {
		return produto;
	}

	public NovoPedidoProdutoPreco getPreco() {
		return preco;
	}

	public BigDecimal getEstoque() {
		return estoque;
	}

	public void setEstoque(BigDecimal estoque) {
		this.estoque = estoque;
	}

	/**
	 * Returns the stored list itself, so changes made through it are seen by this product and
	 * anyone else holding the list.
	 */
	public List<NovoPedidoProdutoUnidade> getUnidades() {
		return unidades;
	}

	public String getUnidadePadrao() {
		return unidadePadrao;
	}

	public void setUnidades(List<NovoPedidoProdutoUnidade> unidades) {
		this.unidades = unidades;
	}

	public List<NovoPedidoProdutoItem> getItems() {
		return items;
	}

	public void setItems(List<NovoPedidoProdutoItem> items) {
		this.items = items;
	}

	public List<NovoPedidoProdutoReferencia> getReferencias() {
		return referencias;
	}

	public List<NovoPedidoProdutoFlex> getFlexiveis() {
		return flexiveis;
	}

	public void setReferencias(List<NovoPedidoProdutoReferencia> referencias) {
		this.referencias = referencias;
	}

	public void setFavorito(boolean favorito) {
		this.favorito = favorito;
	}

	public boolean isFavorito() {
		return favorito;
	}

	public void setFlexiveis(List<NovoPedidoProdutoFlex> flexiveis) {
		this.flexiveis = flexiveis;
	}
}
