/*
 * Prices a product by delegating to a configured custom action. The constructor builds an
 * ObsanoB2BCustomNovoPedidoAction from the configuration's class and module code. calculaPreco
 * then wraps the order context, the product context and the discount permission in a request. It
 * attaches that request to a custom context for the current portal authentication and returns
 * whatever the action computes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao;

import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.ObsanoB2BCustomNovoPedidoAction;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoProdutoCalculoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

public class NovoPedidoProdutoPrecoByPersonzalizacao extends NovoPedidoProdutoPrecoTemplate {

    private final NovoPedidoSkwEntity configuracao;
    private ObsanoB2BCustomNovoPedidoAction action;

    public NovoPedidoProdutoPrecoByPersonzalizacao(NovoPedidoContexto contextoNovoPedido,
            NovoPedidoSkwEntity configuracao) throws Exception {
        super(contextoNovoPedido, configuracao.permiteDesconto());

        // Built once per instance, so every calculaPreco call on this object reuses the same
        // action and facade.
        action = new ObsanoB2BCustomNovoPedidoAction(configuracao.getClasse(), configuracao.getCodModulo(),
                EntityFacadeFactory.getDWFFacade());
        this.configuracao = configuracao;
    }

    @Override
    public NovoPedidoProdutoCalculo calculaPreco(final NovoPedidoProdutoContexto contextoProduto,
            final ProdutoSkwEntity produto) {
        final ObsanoB2BNovoPedidoProdutoCalculoRequest request = ObsanoB2BNovoPedidoProdutoCalculoRequest
                .from(contextoNovoPedido, contextoProduto, permiteDesconto);
        final ObsanoB2BCustomContext<ObsanoB2BNovoPedidoProdutoCalculoRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext
                .from(PortalAuthenticacao.getCurrent());
        obsanoB2BCustomContext.setRequest(request);
        // Any exception from the action is printed and rethrown unchecked with the same message
        // and the original as cause, so calculaPreco declares no checked exceptions.
        try {
            final NovoPedidoProdutoCalculo response = action.calculaPreco(obsanoB2BCustomContext);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
