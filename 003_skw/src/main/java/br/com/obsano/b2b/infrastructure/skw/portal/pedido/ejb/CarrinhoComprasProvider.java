/*
 * Cart operations as void methods, each taking only a ServiceContext argument.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface CarrinhoComprasProvider {

    void getCarrinho(ServiceContext ctx);

    void evento(ServiceContext ctx);
}
