/*
 * Location rule that answers per product. It reads the stock location from the product's
 * registration data in the context and answers "0" when that value is empty.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local;

import br.com.obsano.b2b.application.utils.StringUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;

public class RegraProdutoLocalCadastroProdutoImpl extends RegraLocalTemplate {
    public RegraProdutoLocalCadastroProdutoImpl(NovoPedido configuracao, FormularioDadosCarrinho formularioDadosCarrinho) {
        super(configuracao, formularioDadosCarrinho);
    }

    @Override
    public String buscaLocal(ProdutoContexto contexto) {
        // The configuration and form data from the base class are not used here; only the product
        // context matters.
        return StringUtils.isEmpty(contexto.getCadastro().getLocalEstoque()) ? "0" : contexto.getCadastro().getLocalEstoque();
    }
}
