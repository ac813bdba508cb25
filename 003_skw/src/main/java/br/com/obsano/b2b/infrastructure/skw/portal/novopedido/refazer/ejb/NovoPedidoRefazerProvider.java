/*
 * Declares the three service entry points the session bean implements; each takes only a
 * ServiceContext and returns nothing.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.refazer.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface NovoPedidoRefazerProvider {

    void getPedidoOrigem(ServiceContext ctx) throws Exception;

    void salvar(ServiceContext ctx) throws Exception;

    void getConfiguracao(ServiceContext ctx) throws Exception;
}
