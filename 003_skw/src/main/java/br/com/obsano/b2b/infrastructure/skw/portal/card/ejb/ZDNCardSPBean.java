/*
 * Session bean serving card queries over the service context. getAllByIds checks authentication,
 * picks the portal from the logged-in session or else from the license, turns the request body
 * into a GetCardsCommand, runs the card use case and writes its output back; any exception goes to
 * the helper's exception handler instead of propagating.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.card.retrive.get.GetCardUseCase;
import br.com.obsano.b2b.application.card.retrive.get.GetCardsCommand;
import br.com.obsano.b2b.application.card.retrive.get.ListaCardOutput;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.CardArgumentoContexto;
import br.com.obsano.b2b.domain.portal.card.CardID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.CardUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.card.models.GetCardsRequest;

import javax.ejb.SessionBean;

public class ZDNCardSPBean extends BaseSPBean implements SessionBean, CardProvider {

    /**
     * The use case is taken from the configuration class once, when the bean instance is created.
     */
    private GetCardUseCase getCardUseCase = CardUseCaseConfig.getGetCardUseCase();

    public ZDNCardSPBean() {
        super();
    }

    @Override
    public void getById(ServiceContext ctx) {}

    @Override
    public void getAllByIds(ServiceContext ctx) {

        try {
            
            ProviderHelper.checkAuthentication(ctx);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;

            // Without an authenticated session the portal comes from the current license, so the
            // call is still scoped to a portal.
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }

            // The anonymous classes below can only capture a final local, and portalID is
            // reassigned above, hence this copy.
            final PortalID finalPortalID = portalID;
            
            GetCardsRequest request = ProviderHelper.getRequestBodyAs(ctx, GetCardsRequest.class);

            GetCardsCommand getCardsCommand = GetCardsCommand.with(
                finalPortalID,
                request.getIds().map(new CustomSet.T<String, CardID>() {
                    @Override
                    public CardID transform(String id) {
                        return CardID.from(finalPortalID, id);
                    }
                }),
                request.getArgumentos().map(new CustomSet.T<CardArgumentoContexto, CardArgumentoContexto>() {

                    @Override
                    public CardArgumentoContexto transform(CardArgumentoContexto cardArgumentoContexto) {
                        return cardArgumentoContexto;
                    }
                })
            );

            ListaCardOutput response = getCardUseCase.execute(getCardsCommand);

            ProviderHelper.buildResponse(ctx, response);

        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

}
