/*
 * Location rule that always answers the location ID fixed in the order configuration. It falls
 * back to "0" when that ID is empty, and the choice is made once, in the constructor.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local;

import br.com.obsano.b2b.application.utils.StringUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;

public class RegraProdutoLocalFixoImpl extends RegraLocalTemplate {
    private String localID;

    public RegraProdutoLocalFixoImpl(NovoPedido configuracao, FormularioDadosCarrinho formularioDadosCarrinho) {
        super(configuracao, formularioDadosCarrinho);
        this.localID = StringUtils.isEmpty(configuracao.getLocalID()) ? "0" : configuracao.getLocalID();
    }

    @Override
    public String buscaLocal(ProdutoContexto contexto) {
        return this.localID;
    }
}
