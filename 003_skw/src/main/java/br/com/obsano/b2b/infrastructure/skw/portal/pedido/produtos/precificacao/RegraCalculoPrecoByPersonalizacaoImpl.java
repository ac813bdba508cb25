/*
 * Prices a product by delegating to a custom action named in the order configuration. Each call
 * wraps the product context in a request and places it in a custom context built from the current
 * portal authentication. It returns whatever the action's calcularPreco produces.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao;

import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.ObsanoB2BCustomNovoPedidoAction;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.personalizacao.ObsanoB2BProdutoRequest;

public class RegraCalculoPrecoByPersonalizacaoImpl extends RegraCalculoPrecoTemplate {

    /**
     * Built once per rule instance and reused for every calculo call.
     */
    private ObsanoB2BCustomNovoPedidoAction action;

    public RegraCalculoPrecoByPersonalizacaoImpl(NovoPedido configuracao, FormularioDadosCarrinho dadosFormulario) {
        super(configuracao, dadosFormulario);

        // The action receives the configured class, the module code converted from string to
        // BigDecimal, and the DWF entity facade.
        action = new ObsanoB2BCustomNovoPedidoAction(
                configuracao.getClasse(),
                BigDecimalUtils.buildByString(configuracao.getCodModulo()),
                EntityFacadeFactory.getDWFFacade()
        );
    }

    @Override
    public ProdutoPreco calculo(ProdutoContexto contexto) {

        final ObsanoB2BProdutoRequest request = ObsanoB2BProdutoRequest.with(contexto);
        // Authentication is read on each call, not when the rule is built.
        final ObsanoB2BCustomContext<ObsanoB2BProdutoRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext.from(PortalAuthenticacao.getCurrent());
        obsanoB2BCustomContext.setRequest(request);

        // Any failure from the action is printed and rethrown unchecked, with the original
        // exception as cause.
        try {
            return action.calcularPreco(obsanoB2BCustomContext);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
