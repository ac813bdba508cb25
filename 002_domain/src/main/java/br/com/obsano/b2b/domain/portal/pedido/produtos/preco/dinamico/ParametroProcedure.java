/*
 * Immutable triple of a parameter name, a value and a type string, built only through with. The
 * value is held as Object, so nothing here checks that it matches tipo.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico;

public class ParametroProcedure {
	
	private String parametro;
	private Object valor;
	private String tipo;
	
	private ParametroProcedure(final String parametro, final Object valor, final String tipo) {
		this.parametro = parametro;
		this.valor = valor;
		this.tipo = tipo;
	}
	
	public static ParametroProcedure with(final String parametro, final Object valor, final String tipo) {
		return new ParametroProcedure(parametro, valor, tipo);
	}

	public String getParametro() {
		return parametro;
	}

	public Object getValor() {
		return valor;
	}

	public String getTipo() {
		return tipo;
	}

}
