/*
 * Contract of three void entry points, configuration, summary and records, each given the
 * request's ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface MeusPedidosProvider {

    void getConfiguracao(ServiceContext ctx);

    void getResumo(ServiceContext ctx);

    void getRegistros(ServiceContext ctx);

}
