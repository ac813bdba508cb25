/*
 * Declares the user's own-data service operations. Each takes a ServiceContext and returns
 * nothing, so both the request input and the response travel through the context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meusdados.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface MeusDadosProvider {

    void getConfigBasica(final ServiceContext ctx);

    void getConfigDetalhe(final ServiceContext ctx);

    void updateConfigBasica(final ServiceContext ctx);

    void changePassword(final ServiceContext ctx);

    void changeAccessPassword(final ServiceContext ctx);

    void updateImage(final ServiceContext ctx);
}
