/*
 * Hands new-order calculation and saving to a custom action chosen per configuration. The
 * configuration supplies the action's class name and module code, and the request bundles the cart
 * context with the configuration aggregate. Both methods build a custom context from the current
 * portal authentication, attach the request, then call the action's matching method and return its
 * set unchanged. Exceptions from the action are rethrown as RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b;

import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.ObsanoB2BCustomNovoPedidoAction;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoRequest;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;

import java.util.Set;

public class NovoPedidoPersonalizado {
    public static Set<NovoPedidoGerado> calcular(NovoPedidoContexto novoPedidoContexto,
                                                 NovoPedidoSkwEntity configuracao,
                                                 CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository
    ) {

        // A new action instance is created on every call, using the DWF entity facade.
        final var action =
                new ObsanoB2BCustomNovoPedidoAction(
                        configuracao.getClasse(),
                        configuracao.getCodModulo(),
                        EntityFacadeFactory.getDWFFacade()
                );


        final var request = ObsanoB2BNovoPedidoRequest
                .with(
                        novoPedidoContexto,
                        configuracao.toAggregate()
                );
        final ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext.from(PortalAuthenticacao.getCurrent());
        // The request is set before the action runs because the action receives only this context.
        obsanoB2BCustomContext.setRequest(request);
        try {
            final var response = action.calcular(obsanoB2BCustomContext);
            return response;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Set<NovoPedidoGerado> salvar(NovoPedidoContexto novoPedidoContexto, NovoPedidoSkwEntity configuracao,
            CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository) {

        final var action =
                new ObsanoB2BCustomNovoPedidoAction(
                        configuracao.getClasse(),
                        configuracao.getCodModulo(),
                        EntityFacadeFactory.getDWFFacade()
                );


        final var request = ObsanoB2BNovoPedidoRequest
                .with(
                        novoPedidoContexto,
                        configuracao.toAggregate()
                );
        final ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext.from(PortalAuthenticacao.getCurrent());
        obsanoB2BCustomContext.setRequest(request);
        try {
            // Same setup as calcular; only the action method invoked differs.
            final var response = action.salvar(obsanoB2BCustomContext);
            return response;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

}
