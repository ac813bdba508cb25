/*
 * Two void product operations, each taking only a ServiceContext and returning nothing.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface ProdutoProvider {

    void getProdutos(ServiceContext ctx);

    void calculaPrecoEstoque(ServiceContext ctx);
}
