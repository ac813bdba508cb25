/*
 * Serves one request: it confirms the caller is authenticated, takes the portal from the current
 * PortalAuthenticacao, runs the service-order configuration use case for that portal and writes
 * its output to the ServiceContext. Any exception is passed to ProviderHelper.exceptionHandler, so
 * nothing escapes the handler.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.ordemservico.ConfiguracaoOrdemServicoOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.ordemservico.GetConfiguracaoOrdemServicoUseCase;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.PortalUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;

import javax.ejb.SessionBean;

public class ZDNOrdemServicoSPBean extends BaseSPBean implements SessionBean, OrdemServicoProvider {

    private static final long serialVersionUID = 1L;

    /**
     * The use case is obtained from PortalUseCaseConfig once per bean instance, at construction.
     */
    private GetConfiguracaoOrdemServicoUseCase getConfiguracaoOrdemServicoUseCase = PortalUseCaseConfig.getConfiguracaoOrdemServicoUseCase();

    public ZDNOrdemServicoSPBean() {
    }

    @Override
    public void getConfiguracao(ServiceContext ctx) {
        try {
            // Authentication is checked before the current authentication is read and the use case
            // runs.
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = auth.getPortalID().toIdentifier();
            ConfiguracaoOrdemServicoOutput response = getConfiguracaoOrdemServicoUseCase.execute(portalID);
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

}
