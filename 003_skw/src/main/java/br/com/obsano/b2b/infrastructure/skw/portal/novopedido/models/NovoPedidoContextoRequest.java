/*
 * Groups a new-order context: an id, the cart request and a CustomSet of table-record arguments.
 * Only the cart can be replaced after creation, since it alone has a setter in this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;

public class NovoPedidoContextoRequest {
    private String id;
    private NovoPedidoCarrinhoRequest carrinho;
    private CustomSet<GetTabelaRegistroArgumentoRequest> argumentos;

    public String getId() {
        return id;
    }

    public NovoPedidoCarrinhoRequest getCarrinho() {
        return carrinho;
    }

    public void setCarrinho(NovoPedidoCarrinhoRequest carrinho) {
        this.carrinho = carrinho;
    }

    public CustomSet<GetTabelaRegistroArgumentoRequest> getArgumentos() {
        return argumentos;
    }
}
