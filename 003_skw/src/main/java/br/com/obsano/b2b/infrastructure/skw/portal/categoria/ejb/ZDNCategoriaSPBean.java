/*
 * Session bean that serves the category listing to the portal. findAll checks authentication,
 * reads the caller's portal identifier, runs the find-all use case for that portal and writes its
 * output into the service context. Any exception along that path is handed to ProviderHelper, so
 * no failure propagates out of findAll.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.categoria.retrive.get.FindAllCategoriaUseCase;
import br.com.obsano.b2b.application.categoria.retrive.get.ListaCategoriaOutput;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.CategoriaUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;

import javax.ejb.SessionBean;

public class ZDNCategoriaSPBean extends BaseSPBean
  implements SessionBean, CategoriaProvider {

  private static final long serialVersionUID = 1L;

  private FindAllCategoriaUseCase findAllCategoriaUseCase;

  public ZDNCategoriaSPBean() {
    // The use case is fetched from CategoriaUseCaseConfig once per bean instance and reused by
    // every call.
    this.findAllCategoriaUseCase = CategoriaUseCaseConfig.getFindAllCategoriaUseCase();
  }

  @Override
  public void findAll(final ServiceContext ctx) {
    try {
      // Must run before PortalAuthenticacao.getCurrent(), which the next step relies on for the
      // caller's portal.
      ProviderHelper.checkAuthentication(ctx);

      final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
      final PortalID portalID = auth.getPortalID().toIdentifier();

      // Scopes the listing to the authenticated portal only.
      final ListaCategoriaOutput response = findAllCategoriaUseCase.execute(portalID);
      ProviderHelper.buildResponse(ctx, response);
    } catch (final Exception e) {
      // Catches failures from authentication, lookup and response building alike.
      ProviderHelper.exceptionHandler(ctx, e);
    }
  }
}
