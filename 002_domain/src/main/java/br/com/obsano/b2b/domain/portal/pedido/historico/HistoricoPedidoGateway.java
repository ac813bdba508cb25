/*
 * Declares how a saved order's history is written and read. salvar and salvarRefazer record the
 * order from the new-order data, the save response and the user, contact and seller ids, and
 * return a Pedido. salvarItens and salvarArgumentos attach cart products and table arguments under
 * a PedidoID, and getArgumentos reads those arguments back.
 */
package br.com.obsano.b2b.domain.portal.pedido.historico;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.argumento.PedidoArgumento;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.item.PedidoItem;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResponse;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.ContatoID;
import br.com.obsano.b2b.domain.sankhya.vendedor.VendedorID;

import java.util.List;
import java.util.Set;

public interface HistoricoPedidoGateway {

    Pedido salvar(NovoPedido novoPedido, SalvarPedidoResponse response, PortalUsuarioID usuarioID, ContatoID contatoID, VendedorID vendedorID);

    /**
     * Takes the same inputs as salvar, plus idPedidoOrigem, for an order being redone.
     */
    Pedido salvarRefazer(
            NovoPedido novoPedido,
            SalvarPedidoResponse response,
            PortalUsuarioID usuarioID,
            ContatoID contatoID,
            VendedorID vendedorID,
            String idPedidoOrigem
    );

    /**
     * Takes the products as a Set, so duplicates, judged by the products' own equality, are
     * already gone, and returns the resulting items as a List.
     */
    List<PedidoItem> salvarItens(PedidoID pedidoID, Set<ProdutoCarrinho> produtos);

    void salvarArgumentos(PedidoID pedidoID, Set<TabelaArgumentoContexto> argumentos);

    Set<PedidoArgumento> getArgumentos(PedidoID id);

}
