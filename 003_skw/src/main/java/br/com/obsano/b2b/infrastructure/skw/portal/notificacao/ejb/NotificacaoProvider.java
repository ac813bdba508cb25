/*
 * Declares four notification service operations, each reading input from and writing output to a
 * ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface NotificacaoProvider {
    void getSino(ServiceContext ctx);
    void getProxima(ServiceContext ctx);
    void findAllPaginado(ServiceContext ctx);
    void saveLeitura(ServiceContext ctx);
}
