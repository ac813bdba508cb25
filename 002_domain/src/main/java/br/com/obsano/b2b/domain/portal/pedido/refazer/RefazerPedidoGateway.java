/*
 * Declares, with no implementation, the outside operations a redo-order flow needs. It covers
 * finding an order by user and ID, loading its items and single products, building pre-order and
 * checkout carts from a NovoPedido, reading the user's configuration, gathering table arguments,
 * and recording which order a new one came from. The signatures chain: getPrePedido returns the
 * RefazerPedidoCarrinhoPrePedido that getArgumentos takes.
 */
package br.com.obsano.b2b.domain.portal.pedido.refazer;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.configuracao.ConfiguracaoNovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.pedido.produtos.Produto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.List;
import java.util.Set;

public interface RefazerPedidoGateway {

	NovoPedidoID getPedidoById(PortalUsuarioID portalUsuarioID, String pedidoID);

	List<Produto> getItemsPedido(NovoPedidoContexto contexto, TabelaContexto contextoTabela, String integracaoID);

	Produto getProduto(ProdutoContexto contexto);

	RefazerPedidoCarrinhoPrePedido getPrePedido(NovoPedido novoPedido, String integracaoID);

	RefazerPedidoCarrinhoCheckout getCheckout(NovoPedido novoPedido, String integracaoID);

	/**
	 * The first argument is the new order's ID and the second the source order's; both are plain
	 * Strings, so swapping them compiles and records the link backwards.
	 */
	void savePedidoOrigem(String novoPedidoID, String pedidoID);

	ConfiguracaoNovoPedido getConfiguracao(PortalUsuarioID portalUsuarioID);

	Set<TabelaArgumentoContexto> getArgumentos(RefazerPedidoCarrinhoPrePedido prePedido, NovoPedido novoPedido, String integracaoID);
	
	
	
}
