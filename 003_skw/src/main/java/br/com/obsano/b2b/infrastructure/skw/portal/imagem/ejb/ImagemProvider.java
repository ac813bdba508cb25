/*
 * Declares the two image service operations, each working on a ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.imagem.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface ImagemProvider {

    void getImagem(ServiceContext ctx);
    void getLinkPublico(ServiceContext ctx);

}
