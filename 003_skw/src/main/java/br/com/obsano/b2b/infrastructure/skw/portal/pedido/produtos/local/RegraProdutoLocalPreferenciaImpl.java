/*
 * Location rule that answers the system parameter "com.local.padrao" for every product. The
 * parameter is read once, in the constructor.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local;

import br.com.sankhya.modelcore.util.MGECoreParameter;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;

import java.math.BigDecimal;

public class RegraProdutoLocalPreferenciaImpl extends RegraLocalTemplate {
    private String codLocal;

    public RegraProdutoLocalPreferenciaImpl(NovoPedido configuracao, FormularioDadosCarrinho formularioDadosCarrinho) {
        super(configuracao, formularioDadosCarrinho);

        try {
            this.codLocal = ((BigDecimal) MGECoreParameter.getParameter("com.local.padrao")).toString();
        } catch (Exception e) {
            // A missing parameter, which makes toString fail on null, or a value that is not a
            // BigDecimal both end up as "0".
            this.codLocal = BigDecimal.ZERO.toString();
        }
    }

    @Override
    public String buscaLocal(ProdutoContexto contexto) {
        return this.codLocal;
    }

}
