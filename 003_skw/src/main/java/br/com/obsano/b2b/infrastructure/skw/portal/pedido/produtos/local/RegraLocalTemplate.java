/*
 * Shared base for the location rules: it keeps the order configuration and the cart form data for
 * subclasses, and it answers location "0" unless a subclass overrides buscaLocal.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.local.RegraLocal;

public abstract class RegraLocalTemplate extends RegraLocal {
    protected NovoPedido configuracao;
    protected FormularioDadosCarrinho formularioDadosCarrinho;

    public RegraLocalTemplate(NovoPedido configuracao, FormularioDadosCarrinho formularioDadosCarrinho) {
        this.configuracao = configuracao;
        this.formularioDadosCarrinho = formularioDadosCarrinho;
    }

    @Override
    public String buscaLocal(ProdutoContexto contexto) {
        // "0" is the fallback location code; RegraProdutoLocalZeroImpl relies on this default
        // without overriding it.
        return "0";
    }
}
