/*
 * Loads the FAQ category names visible to a portal user through the FAQ gateway and wraps them in
 * a list output. When the gateway returns null, an empty list is wrapped instead, so callers never
 * get a null items list.
 */
package br.com.obsano.b2b.application.faq.retrive.get;

import br.com.obsano.b2b.domain.portal.faq.FaqGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.ArrayList;

public class DefaultFindAllFaqCategoriasUseCase extends FindAllFaqCategoriasUseCase {

    private final FaqGateway gateway;

    public DefaultFindAllFaqCategoriasUseCase(final FaqGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ListaFaqCategoriasOutput execute(final PortalUsuarioID usuarioId) {
        final var categorias = this.gateway.findAllCategorias(usuarioId);
        if (categorias != null) {
            return ListaFaqCategoriasOutput.from(categorias);
        }
        return ListaFaqCategoriasOutput.from(new ArrayList<>());
    }
}
