/*
 * Hands saving and calculation of an order to a configurable custom action instead of building
 * notes locally. Each call packs the new-order context, the configuration and the cart items into
 * one ObsanoB2BNovoPedidoRequest. It wraps that request in a custom context built from the current
 * portal authentication and passes it to the action. salvar calls salvarPedido, calcular calls
 * calcularPedido, and the action's id list is returned as is. Exceptions from the action are
 * printed and rethrown unchecked.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar;

import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.ObsanoB2BCustomNovoPedidoAction;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoRequest;

import java.util.List;
import java.util.Set;

public class SalvarPedidoPersonalizadoImpl extends SalvarPedidoTemplate {
    private ObsanoB2BCustomNovoPedidoAction action;
    public SalvarPedidoPersonalizadoImpl(NovoPedido configuracao, NovoPedidoContexto contexto) {
        super(configuracao, contexto);
        // Built once per instance from the configured classe, the module code parsed to BigDecimal
        // and the DWF entity facade, then reused by both salvar and calcular.
        this.action = new ObsanoB2BCustomNovoPedidoAction(
                configuracao.getClasse(),
                BigDecimalUtils.buildByString(configuracao.getCodModulo()),
                EntityFacadeFactory.getDWFFacade()
        );
    }

    @Override
    public List<String> salvar(Set<ProdutoCarrinho> itensCarrinho) {
        // A fresh request and custom context are built on every call, so the current portal
        // authentication is read at call time, not at construction.
        ObsanoB2BNovoPedidoRequest request = ObsanoB2BNovoPedidoRequest.with(contexto, configuracao);
        request.setItensCarrinho(itensCarrinho);
        ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext.from(
                PortalAuthenticacao.getCurrent()
        );
        obsanoB2BCustomContext.setRequest(request);
        try {
            return action.salvarPedido(obsanoB2BCustomContext);
        } catch (Exception e) {
            e.printStackTrace();
           throw new RuntimeException(e);
        }
    }

    @Override
    public List<String> calcular(Set<ProdutoCarrinho> itensCarrinho) {
        ObsanoB2BNovoPedidoRequest request = ObsanoB2BNovoPedidoRequest.with(contexto, configuracao);
        request.setItensCarrinho(itensCarrinho);
        ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext.from(
                PortalAuthenticacao.getCurrent()
        );
        obsanoB2BCustomContext.setRequest(request);
        try {
            return action.calcularPedido(obsanoB2BCustomContext);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
