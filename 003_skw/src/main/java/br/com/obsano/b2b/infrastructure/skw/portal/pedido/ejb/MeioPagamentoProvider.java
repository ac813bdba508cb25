/*
 * One void operation that lists payment conditions from a ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface MeioPagamentoProvider {

    void getCondicoesPagamento(ServiceContext ctx);
}
