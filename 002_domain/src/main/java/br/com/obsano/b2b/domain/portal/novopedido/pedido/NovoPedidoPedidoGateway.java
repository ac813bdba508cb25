/*
 * Declares persistence operations for Pedido: two salvar overloads, a lookup by
 * TabelaRegistroIndice, and storage of argument contexts under a PedidoID.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pedido;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.util.Set;

public interface NovoPedidoPedidoGateway {

    /**
     * Saves from a NovoPedidoID, a checkout snapshot and a NovoPedidoGerado, rather than from a
     * built Pedido.
     */
    void salvar(
            NovoPedidoID novoPedidoID,
            NovoPedidoCarrinhoCheckout carrinhoCheckout,
            NovoPedidoGerado novoPedidoGerado
    );

    void salvar(
            Pedido pedido
    );

    /**
     * The key is a TabelaRegistroIndice, not a PedidoID.
     */
    Pedido findByPedidoID(TabelaRegistroIndice registroIndice);

    /**
     * Links a set of TabelaArgumentoContexto to the Pedido with the given id.
     */
    void salvarArgumentos(PedidoID id, Set<TabelaArgumentoContexto> argumentos);

}
