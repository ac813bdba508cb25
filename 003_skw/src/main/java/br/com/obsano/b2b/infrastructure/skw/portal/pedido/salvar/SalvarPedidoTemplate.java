/*
 * Base for the order save strategies: it stores the order configuration and the new-order context
 * for subclasses, which implement salvar and calcular over the cart items and return the resulting
 * ids as strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;

import java.util.List;
import java.util.Set;

public abstract class SalvarPedidoTemplate {
    protected NovoPedido configuracao;
    protected NovoPedidoContexto contexto;
    public SalvarPedidoTemplate(NovoPedido configuracao, NovoPedidoContexto contexto) {
        this.configuracao = configuracao;
        this.contexto = contexto;
    }
    public abstract List<String> salvar(Set<ProdutoCarrinho> itensCarrinho);
    public abstract List<String> calcular(Set<ProdutoCarrinho> itensCarrinho);
}
