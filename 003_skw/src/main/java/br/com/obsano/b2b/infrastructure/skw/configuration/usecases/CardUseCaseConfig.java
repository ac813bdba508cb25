/*
 * Wraps the card repository in one shared CardObsanoGateway and hands it to each new
 * GetCardUseCase.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.card.retrive.get.DefaultGetCardUseCase;
import br.com.obsano.b2b.application.card.retrive.get.GetCardUseCase;
import br.com.obsano.b2b.domain.portal.card.CardGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardObsanoRepository;

public class CardUseCaseConfig {
    private static final CardObsanoRepository CARD_REPOSITORY = ObsanoRepositoryConfig.getCardObsanoRepository();
    /**
     * Protected rather than private, so other config classes in this package can reuse this same
     * gateway instance.
     */
    protected static final CardGateway GATEWAY = new CardObsanoGateway(CARD_REPOSITORY);

    private CardUseCaseConfig() {

    }

    public static GetCardUseCase getGetCardUseCase() {
        return new DefaultGetCardUseCase(GATEWAY);
    }
}
