/*
 * Location rule for unlisted location types: it adds nothing to the base class and so always
 * answers "0".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;

public class RegraProdutoLocalZeroImpl extends RegraLocalTemplate {
    public RegraProdutoLocalZeroImpl(NovoPedido configuracao, FormularioDadosCarrinho formularioDadosCarrinho) {
        super(configuracao, formularioDadosCarrinho);
    }
}
