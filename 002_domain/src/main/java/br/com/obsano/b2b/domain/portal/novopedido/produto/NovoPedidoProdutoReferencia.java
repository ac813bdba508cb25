/*
 * Pairs a fixed-field reference type with its value for a product. Both are set once through from,
 * which calls the private constructor, and are read back unchanged.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto;

import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixoReferenciaType;

public class NovoPedidoProdutoReferencia {

	private NovoPedidoProdutoCampoFixoReferenciaType referencia;
	/**
	 * Held as Object, so any type can be stored and callers must cast on read.
	 */
	private Object valor;

	private NovoPedidoProdutoReferencia(NovoPedidoProdutoCampoFixoReferenciaType referencia, Object valor) {
		this.referencia = referencia;
		this.valor = valor;
	}

	public static NovoPedidoProdutoReferencia from(NovoPedidoProdutoCampoFixoReferenciaType referencia, Object valor) {
		return new NovoPedidoProdutoReferencia(referencia, valor);
	}

	public NovoPedidoProdutoCampoFixoReferenciaType getReferencia() {
		return referencia;
	}

	public Object getValor() {
		return valor;
	}
}
