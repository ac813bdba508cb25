/*
 * Read-only pairing of a ProdutoUnidadeCampoFixoReferenciaType with a value, built only through
 * from; ProdutoUnidade keeps a set of these. The value is typed as Object, so callers must know
 * its runtime type to use it.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos.unidades;

import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.types.ProdutoUnidadeCampoFixoReferenciaType;

public class ProdutoUnidadeReferencia {

	private ProdutoUnidadeCampoFixoReferenciaType referencia;
	private Object valor;
	
	private ProdutoUnidadeReferencia(final ProdutoUnidadeCampoFixoReferenciaType referencia, final Object valor) {
		this.referencia = referencia;
		this.valor = valor;
	}
	
	public static ProdutoUnidadeReferencia from(final ProdutoUnidadeCampoFixoReferenciaType referencia,
												final Object valor) {
		return new ProdutoUnidadeReferencia(referencia, valor);
	}

	public ProdutoUnidadeCampoFixoReferenciaType getReferencia() {
		return referencia;
	}

	public Object getValor() {
		return valor;
	}	
	
}
