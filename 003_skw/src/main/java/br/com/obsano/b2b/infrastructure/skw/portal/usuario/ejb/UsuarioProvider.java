/*
 * Declares the twelve user operations of the portal, each taking only a ServiceContext and
 * returning void. An implementation must read its input from that context and write its result or
 * error back into it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface UsuarioProvider {

    void getById(ServiceContext ctx);

    void login(ServiceContext ctx);

    void refresh(ServiceContext ctx);

    void getItensMenu(ServiceContext ctx);

    void getAcessosPermissoes(ServiceContext ctx);

    void passwordChangeRequest(ServiceContext ctx);

    void passwordChangePerform(ServiceContext ctx);

    void passwordChangeSave(ServiceContext ctx);

    void updateRecebeNotificacao(ServiceContext ctx);

    void updateProdutoFavorito(ServiceContext ctx);

    void changePartner(ServiceContext ctx);

    void listParceiros(ServiceContext ctx);

}
