/*
 * Fetches a portal user's FAQ entries from the gateway, maps each one to a FaqOutput and wraps the
 * result. A null gateway result becomes an empty list rather than a null items list.
 */
package br.com.obsano.b2b.application.faq.retrive.get;

import br.com.obsano.b2b.domain.portal.faq.FaqGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.ArrayList;

public class DefaultFindAllFaqUseCase extends FindAllFaqUseCase {

    private final FaqGateway gateway;

    public DefaultFindAllFaqUseCase(final FaqGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ListaFaqOutput execute(final PortalUsuarioID usuarioId) {
        final var faqs = this.gateway.findAll(usuarioId);
        if (faqs != null) {
            return ListaFaqOutput.from(FaqOutput.from(faqs));
        }
        return ListaFaqOutput.from(new ArrayList<>());
    }
}
