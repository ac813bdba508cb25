/*
 * Delegates the stock lookup to a custom action whose class and module come from the order
 * configuration, instead of querying the database here. The action is built once per instance on
 * the DWF facade. Each findEstoque call packages the order and line context into a request and
 * attaches it to a context built from the current portal authentication. It then returns whatever
 * the action answers.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque;

import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.ObsanoB2BCustomNovoPedidoAction;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoProdutoEstoqueRequest;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;

public class NovoPedidoProdutoEstoqueByPersonalizacao extends NovoPedidoProdutoEstoqueTemplate {

    private ObsanoB2BCustomNovoPedidoAction action;

    public NovoPedidoProdutoEstoqueByPersonalizacao(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity configuracao) {
        super(contextoNovoPedido);
        this.action = new ObsanoB2BCustomNovoPedidoAction(configuracao.getClasse(), configuracao.getCodModulo(), EntityFacadeFactory.getDWFFacade());
    }

    @Override
    public BigDecimal findEstoque(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        ObsanoB2BNovoPedidoProdutoEstoqueRequest request = ObsanoB2BNovoPedidoProdutoEstoqueRequest.from(contextoNovoPedido, contextoProduto);
        ObsanoB2BCustomContext<ObsanoB2BNovoPedidoProdutoEstoqueRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext.from(PortalAuthenticacao.getCurrent());
        // The request must be set on the context before the action runs, since the action receives
        // only this context object.
        obsanoB2BCustomContext.setRequest(request);

        try {
            return action.buscaEstoque(obsanoB2BCustomContext);
        } catch (Exception e) {
            // Unlike the query-based variants, a failure is not turned into zero but rethrown
            // unchecked, keeping the original message and cause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

}
