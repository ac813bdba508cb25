/*
 * Represents one order line as an aggregate keyed by PedidoItemID, carrying product code,
 * description, unit price, unit, quantity and subtotal exactly as passed in. Values are set once
 * through the constructor or with, and there are no setters, so they are only read afterwards.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pedido.item;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class PedidoItem extends AggregateRoot<PedidoItemID> {

	private BigDecimal codProduto;

	private String descrProd;

	private BigDecimal valorUnit;

	private String unidade;

	private BigDecimal quantidade;

	/**
	 * Stored as given rather than computed, so nothing here ties it to valorUnit times quantidade;
	 * callers must supply a consistent value.
	 */
	private BigDecimal subTotal;

	/**
	 * Public, so direct construction and with are interchangeable; with simply delegates here.
	 */
	public PedidoItem(PedidoItemID id, BigDecimal codProduto, String descrProd, BigDecimal valorUnit, String unidade,
			BigDecimal quantidade, BigDecimal subTotal) {
		super(id);
		this.codProduto = codProduto;
		this.descrProd = descrProd;
		this.valorUnit = valorUnit;
		this.unidade = unidade;
		this.quantidade = quantidade;
		this.subTotal = subTotal;
	}

	public static PedidoItem with(PedidoItemID id, BigDecimal codProduto, String descrProd, BigDecimal valorUnit,
			String unidade, BigDecimal quantidade, BigDecimal subTotal) {
		return new PedidoItem(id, codProduto, descrProd, valorUnit, unidade, quantidade, subTotal);
	}

	@Override
	public void validate(ValidationHandler handler) {

	}

	public BigDecimal getCodProduto() {
		return codProduto;
	}

	public String getDescrProd() {
		return descrProd;
	}

	public BigDecimal getValorUnit() {
		return valorUnit;
	}

	public String getUnidade() {
		return unidade;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}
}
