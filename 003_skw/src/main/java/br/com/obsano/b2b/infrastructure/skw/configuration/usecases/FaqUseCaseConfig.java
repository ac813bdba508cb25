/*
 * Supplies the FAQ use cases. A static block takes the FAQ repository from ObsanoRepositoryConfig
 * and wraps it in one gateway. Both factory methods pass that gateway to a newly built use case on
 * every call.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.faq.retrive.get.DefaultFindAllFaqCategoriasUseCase;
import br.com.obsano.b2b.application.faq.retrive.get.DefaultFindAllFaqUseCase;
import br.com.obsano.b2b.application.faq.retrive.get.FindAllFaqCategoriasUseCase;
import br.com.obsano.b2b.application.faq.retrive.get.FindAllFaqUseCase;
import br.com.obsano.b2b.domain.portal.faq.FaqGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.faq.FaqObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.faq.FaqObsanoRepository;

public class FaqUseCaseConfig {

    private static final FaqObsanoRepository FAQ_REPOSITORY;
    private static final FaqGateway FAQ_GATEWAY;

    static {
        FAQ_REPOSITORY = ObsanoRepositoryConfig.getFaqObsanoRepository();
        // The gateway is built once and shared, so every use case returned below reads through the
        // same instance, while each call still gets a fresh use case object.
        FAQ_GATEWAY = new FaqObsanoGateway(FAQ_REPOSITORY);
    }

    public static final FindAllFaqUseCase getFindAllUseCase() {
        return new DefaultFindAllFaqUseCase(FAQ_GATEWAY);
    }

    public static final FindAllFaqCategoriasUseCase getFindAllFaqCategoriasUseCase() {
        return new DefaultFindAllFaqCategoriasUseCase(FAQ_GATEWAY);
    }

}
