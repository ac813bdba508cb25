/*
 * Declares the six access-request operations a portal service exposes; each takes a ServiceContext
 * that carries the request and receives the response, and returns nothing.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface SolicitacaoAcessoProvider {

    void create(ServiceContext ctx);

    void saveConfirmacaoEmail(ServiceContext ctx);

    void aprovarNegar(ServiceContext ctx);

    void sendEmailConfirmacao(ServiceContext ctx);

    void saveNovoCliente(ServiceContext ctx);

    void getFormularioNovoCliente(ServiceContext ctx);

}
