/*
 * Session-bean entry point for attachment requests that checks the caller is authenticated and
 * reads the request body as an AnexoRequest. It wraps that request and context in an AnexoHelper.
 * Any exception from these steps goes to ProviderHelper.exceptionHandler with the same context
 * instead of propagating.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.anexo.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.anexo.AnexoHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.anexo.models.AnexoRequest;

import javax.ejb.SessionBean;

public class ZDNAnexoSPBean extends BaseSPBean implements SessionBean, AnexoProvider {

    private static final long serialVersionUID = 1L;

    @Override
    public void executeAction(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            auth.getPortalID().toIdentifier();

            final AnexoRequest request = ProviderHelper.getRequestBodyAs(ctx, AnexoRequest.class);

            final AnexoHelper anexoHelper = AnexoHelper.with(request, ctx);

            // Only type "A" saves; other values do nothing here. A null type makes compareTo
            // throw, which the catch routes to the exception handler.
            if ("A".compareTo(request.getTypeRequest()) == 0) {
                anexoHelper.salvarAnexo();
            }
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

}
