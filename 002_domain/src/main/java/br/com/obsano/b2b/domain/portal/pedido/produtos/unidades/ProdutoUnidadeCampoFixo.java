/*
 * Aggregate root pairing a composite ProdutoUnidadeCampoFixoID with one mapeamentoCampo string,
 * both fixed at creation through from.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos.unidades;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class ProdutoUnidadeCampoFixo extends AggregateRoot<ProdutoUnidadeCampoFixoID> {
	
	private String mapeamentoCampo;
	
	private ProdutoUnidadeCampoFixo(final ProdutoUnidadeCampoFixoID id, final String mapeamentoCampo) {
		super(id);
		this.mapeamentoCampo = mapeamentoCampo;
	}
	
	public static ProdutoUnidadeCampoFixo from(final ProdutoUnidadeCampoFixoID id, final String mapeamentoCampo) {
		return new ProdutoUnidadeCampoFixo(id, mapeamentoCampo);
	}

	public String getMapeamentoCampo() {
		return mapeamentoCampo;
	}
	
	/**
	 * Adds no errors to the handler, so any id and mapping, including null, pass validation.
	 */
	@Override
	public void validate(ValidationHandler handler) { }

}
