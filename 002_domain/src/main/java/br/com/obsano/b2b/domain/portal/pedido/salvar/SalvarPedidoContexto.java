/*
 * Abstract holder of an ID that subclasses set once and nothing changes.
 */
package br.com.obsano.b2b.domain.portal.pedido.salvar;

public abstract class SalvarPedidoContexto {
	
    private String id;
    
    protected SalvarPedidoContexto(String id) {
        this.id = id;
    }

    
    public String getId() {
		return id;
	}
}
