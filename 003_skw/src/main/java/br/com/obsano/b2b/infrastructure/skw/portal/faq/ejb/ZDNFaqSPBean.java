/*
 * Serves the two FaqProvider requests as a session bean: each method checks authentication, reads
 * the current portal user's identifier, runs the matching use case and writes its output into the
 * service context. The two use cases are fetched from FaqUseCaseConfig in the constructor and kept
 * in fields that both methods use. Errors do not leave a method; they are passed to
 * ProviderHelper.exceptionHandler together with the same context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.faq.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.faq.retrive.get.FindAllFaqCategoriasUseCase;
import br.com.obsano.b2b.application.faq.retrive.get.FindAllFaqUseCase;
import br.com.obsano.b2b.application.faq.retrive.get.ListaFaqCategoriasOutput;
import br.com.obsano.b2b.application.faq.retrive.get.ListaFaqOutput;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.FaqUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;

import javax.ejb.SessionBean;

public class ZDNFaqSPBean extends BaseSPBean
        implements SessionBean, FaqProvider {

    private static final long serialVersionUID = 1L;

    private FindAllFaqUseCase findAllFaqUsecase;
    private FindAllFaqCategoriasUseCase findAllFaqCategoriasUseCase;

    /**
     * Both use cases are obtained here once, so every call on this bean instance reuses the two
     * objects stored in the fields.
     */
    public ZDNFaqSPBean() {
        this.findAllFaqUsecase = FaqUseCaseConfig.getFindAllUseCase();
        this.findAllFaqCategoriasUseCase = FaqUseCaseConfig.getFindAllFaqCategoriasUseCase();
    }

    @Override
    public void findAll(
            final ServiceContext ctx
    ) {
        try {
            // The check runs before the session is read; if it throws, no use case runs and the
            // catch block reports the exception through ctx.
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();

            final ListaFaqOutput response = this.findAllFaqUsecase
                    .execute(usuarioId);

            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void findAllCategorias(
            final ServiceContext ctx
    ) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();

            final ListaFaqCategoriasOutput response = this.findAllFaqCategoriasUseCase
                    .execute(usuarioId);

            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

}
