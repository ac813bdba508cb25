/*
 * Session bean that answers the seller portfolio configuration request. It first checks the login
 * and the seller profile. It then takes the portal id from the current authentication, runs the
 * use case, and writes the output to the context. Any exception, including a failed check, goes to
 * ProviderHelper.exceptionHandler instead of propagating.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vendedor.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.portal.retrieve.get.vendedor.carteiracliente.ConfiguracaoCarteiraClienteOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.vendedor.carteiracliente.GetConfiguracaoCarteiraClienteUseCase;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.CarteiraClienteUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;

import javax.ejb.SessionBean;

public class ZDNCarteiraClienteSPBean extends BaseSPBean implements SessionBean, CarteiraClienteProvider {

    private static final long serialVersionUID = 1L;
    /**
     * The use case is obtained from configuration once for each bean instance, when the instance
     * is created.
     */
    private GetConfiguracaoCarteiraClienteUseCase getConfiguracaoCarteiraClienteUseCase = CarteiraClienteUseCaseConfig.getConfiguracaoCarteiraClienteUseCase();

    @Override
    public void getConfiguracao(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            ProviderHelper.checkPerfil(PerfilType.VENDEDOR);
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;
            // The checks run before the authentication is read. An expired session raises a
            // RuntimeException, which the catch below turns into a handled error response.
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                throw new RuntimeException("Login expirado.");
            }
            final ConfiguracaoCarteiraClienteOutput response = getConfiguracaoCarteiraClienteUseCase.execute(portalID);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

}
