/*
 * Declares the two cart service operations, each reading its request from and writing its response
 * to a ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface CarrinhoProvider {
	public abstract void loadCart(ServiceContext ctx) throws Exception;
	
	public abstract void saveEvents(ServiceContext ctx) throws Exception;
}
