/*
 * Wraps a product registration ID string; from is the only way to build one, and the value never
 * changes.
 */
package br.com.obsano.b2b.domain.portal.produto;

import br.com.obsano.b2b.domain.Identifier;

public class ProdutoCadastroID extends Identifier {
    
    private String id;

    private ProdutoCadastroID(String id) {
        this.id = id;
    }
    
    public static ProdutoCadastroID from(String id) {
        return new ProdutoCadastroID(id);
    }

	public String getId() {
		return id;
	}
}
