/*
 * Three void operations, salvar, calcular and confirmar, each taking only a ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface SalvarPedidoProvider {

    void salvar(ServiceContext ctx);

    void calcular(ServiceContext ctx);

    void confirmar(ServiceContext ctx);
}
