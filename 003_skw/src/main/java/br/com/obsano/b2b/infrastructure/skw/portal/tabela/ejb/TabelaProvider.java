/*
 * Declares seven table operations, each reading its request from the given ServiceContext and
 * writing its result back into it instead of returning a value.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface TabelaProvider {
    void getById(ServiceContext ctx);

    void getCampos(ServiceContext ctx);

    void getRegistros(ServiceContext ctx);

    void executarAcao(ServiceContext ctx);

    void getDetalhe(ServiceContext ctx);

    void imprimirRelatorio(ServiceContext ctx);
    
    void getHistoricoBuscas(ServiceContext ctx);
}
