/*
 * Describes one selectable item of a product in a new order. Its id, description, unit and price
 * are fixed at creation through from. Project, tag, message, location and stock are added later by
 * setters and stay null until then.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto;

import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjeto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidade;

import java.math.BigDecimal;

public class NovoPedidoProdutoItem {

	private String id;
	private String descricao;
	/**
	 * A single unit, unlike NovoPedidoProduto, which keeps a list of unit options plus a default.
	 */
	private NovoPedidoProdutoUnidade unidade;
	private NovoPedidoProdutoPreco preco;
	/**
	 * Not part of from; stays null until setProjeto runs, so getProjeto can return null.
	 */
	private NovoPedidoProdutoProjeto projeto;
	private String tag;
	private String mensagem;
	private BigDecimal local;
	private BigDecimal estoque;

	private NovoPedidoProdutoItem(String id, String descricao, NovoPedidoProdutoUnidade unidade,
	                              NovoPedidoProdutoPreco preco) {
		this.id = id;
		this.descricao = descricao;
		this.unidade = unidade;
		this.preco = preco;
	}

	public static NovoPedidoProdutoItem from(String id, String descricao, NovoPedidoProdutoUnidade unidade,
	                                         NovoPedidoProdutoPreco preco) {
		return new NovoPedidoProdutoItem(id, descricao, unidade, preco);
	}

	public String getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	public NovoPedidoProdutoUnidade getUnidade() {
		return unidade;
	}

	public NovoPedidoProdutoPreco getPreco() {
		return preco;
	}

	public NovoPedidoProdutoProjeto getProjeto() {
		return projeto;
	}

	public void setProjeto(NovoPedidoProdutoProjeto projeto) {
		this.projeto = projeto;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setLocal(BigDecimal local) {
		this.local = local;
	}

	public void setEstoque(BigDecimal estoque) {
		this.estoque = estoque;
	}
}
