/*
 * Three void operations, each receiving only a ServiceContext and returning nothing to the caller.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface RefazerPedidoProvider {

    void getPedidoOrigem(ServiceContext ctx);

    void salvar(ServiceContext ctx);

    void getConfiguracao(ServiceContext ctx);
}
