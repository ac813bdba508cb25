/*
 * Describes a product unit as a mutable carrier filled in steps. The factory fixes id, descricao
 * and seletor. The padrao flag, the operation, both multipliers, the form id and the references
 * are set afterwards, staying null or false until then. Only seletor can be replaced once built,
 * through alteraSeletor; id and descricao have no setters. No calculation with the multipliers
 * happens here.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeOperacaoType;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeSeletorType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeReferencia;

import java.math.BigDecimal;
import java.util.Set;

public class ProdutoUnidade {

	private String id;
	private String descricao;
	/**
	 * Defaults to false, so a unit is not marked padrao unless setPadrao(true) is called.
	 */
	private boolean padrao;
	private NovoPedidoProdutoUnidadeOperacaoType operacao;
	private BigDecimal multiplicadorValor;
	private BigDecimal multiplicador;
	private NovoPedidoProdutoUnidadeSeletorType seletor;
	private String formularioID;
	/**
	 * Null until setReferencias; the setter keeps the caller's set, so later changes to that set
	 * are visible here.
	 */
	private Set<ProdutoUnidadeReferencia> referencias;
	
	private ProdutoUnidade(final String id,
						   final String descricao,
						   final NovoPedidoProdutoUnidadeSeletorType seletor) {
		this.id = id;
		this.descricao = descricao;
		this.seletor = seletor;
	}
	
	public static ProdutoUnidade with(final String id,
									  final String descricao,
									  final NovoPedidoProdutoUnidadeSeletorType seletor) {
		return new ProdutoUnidade(id, descricao, seletor);
	}
	
	public void setPadrao(boolean padrao) {
		this.padrao = padrao;
	}

	public void setOperacao(NovoPedidoProdutoUnidadeOperacaoType operacao) {
		this.operacao = operacao;
	}

	public void setMultiplicadorValor(BigDecimal multiplicadorValor) {
		this.multiplicadorValor = multiplicadorValor;
	}

	public void setMultiplicador(BigDecimal multiplicador) {
		this.multiplicador = multiplicador;
	}
	
	public void setFormularioID(final String formularioID) {
		this.formularioID = formularioID;
	}
	
	public String getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	public boolean isPadrao() {
		return padrao;
	}

	public NovoPedidoProdutoUnidadeOperacaoType getOperacao() {
		return operacao;
	}

	public BigDecimal getMultiplicadorValor() {
		return multiplicadorValor;
	}

	public BigDecimal getMultiplicador() {
		return multiplicador;
	}

	public NovoPedidoProdutoUnidadeSeletorType getSeletor() {
		return seletor;
	}

	public String getFormularioID() {
		return formularioID;
	}

	public Set<ProdutoUnidadeReferencia> getReferencias() {
		return referencias;
	}

	public void setReferencias(Set<ProdutoUnidadeReferencia> referencias) {
		this.referencias = referencias;
	}

	/**
	 * Replaces the selector fixed at creation; it is the only way to change seletor, as there is
	 * no setSeletor.
	 */
	public void alteraSeletor(final NovoPedidoProdutoUnidadeSeletorType seletor) {
		this.seletor = seletor;
	}
	
}
