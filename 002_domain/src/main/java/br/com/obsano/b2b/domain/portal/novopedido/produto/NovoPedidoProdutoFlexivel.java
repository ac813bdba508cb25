/*
 * Pairs a field mapping key with a value of any type, a slimmer form of NovoPedidoProdutoFlex
 * without description or order; both fields are set once through from.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto;

public class NovoPedidoProdutoFlexivel {

	private String mapeamentoCampo;
	private Object valor;

	private NovoPedidoProdutoFlexivel(String mapeamentoCampo, Object valor) {
		this.mapeamentoCampo = mapeamentoCampo;
		this.valor = valor;
	}

	public static NovoPedidoProdutoFlexivel from(String mapeamentoCampo, Object valor) {
		return new NovoPedidoProdutoFlexivel(mapeamentoCampo, valor);
	}

	public String getMapeamentoCampo() {
		return mapeamentoCampo;
	}

	public Object getValor() {
		return valor;
	}
}
