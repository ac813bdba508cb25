/*
 * Hands stock calculation to a custom action chosen by the order configuration. The constructor
 * builds that action from the configuration's class and module code. Each call wraps the product
 * context in a request, attaches it to a custom context built from the current portal
 * authentication, and returns whatever the action computes. Any failure is printed and rethrown
 * unchecked with the original message.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque;

import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoEstoque;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.ObsanoB2BCustomNovoPedidoAction;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.personalizacao.ObsanoB2BProdutoRequest;

public class RegraProdutoEstoqueByPersonalizacaoImpl extends RegraProdutoEstoqueTemplate {

    private ObsanoB2BCustomNovoPedidoAction action;

    public RegraProdutoEstoqueByPersonalizacaoImpl(NovoPedidoContexto contextoNovoPedido, NovoPedido configuracao) {
        super(contextoNovoPedido, configuracao);
        // The action is built once per rule instance, so every product evaluated through this rule
        // goes to the same action object.
        action = new ObsanoB2BCustomNovoPedidoAction(configuracao.getClasse(),
                BigDecimalUtils.buildByString(configuracao.getCodModulo()), EntityFacadeFactory.getDWFFacade());
    }

    @Override
    public ProdutoEstoque calculaEstoque(ProdutoContexto contexto) {
        ObsanoB2BProdutoRequest request = ObsanoB2BProdutoRequest.with(contexto);
        // The custom context is rebuilt on every call from the current portal authentication, so
        // it reflects the user of the request in progress.
        ObsanoB2BCustomContext<ObsanoB2BProdutoRequest> obsanoB2BCustomContext =
                ObsanoB2BCustomContext.from(PortalAuthenticacao.getCurrent());
        obsanoB2BCustomContext.setRequest(request);
        try {
            return action.calcularEstoque(obsanoB2BCustomContext);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }
    }


}
