/*
 * Port for reading an existing order by its nuNota. It maps a user's nuNota to a NovoPedidoID,
 * loads the order's products, pre-pedido and checkout data, records the origin nuNota, and reads
 * the user's order configuration.
 */
package br.com.obsano.b2b.domain.portal.novopedido.refazer;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.configuracao.ConfiguracaoNovoPedido;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.math.BigDecimal;
import java.util.List;

public interface NovoPedidoRefazerGateway {

    NovoPedidoID getNovoPedidoIdByNuNota(PortalUsuarioID usuarioID, final BigDecimal nuNota);

    /**
     * The order context and the table context come first and nuNota last; the port returns one
     * RefazerPedidoProduto per product line.
     */
    List<RefazerPedidoProduto> getItemsPedido(NovoPedidoContexto contexto, TabelaContexto tabelaContexto, final BigDecimal nuNota);

    /**
     * getPrePedido and getCheckout need a NovoPedido object as well as nuNota, so the caller must
     * already hold one, for example one found through the id from getNovoPedidoIdByNuNota.
     */
    RefazerPedidoCarrinhoPrePedido getPrePedido(final NovoPedido novoPedido, final BigDecimal nuNota);

    RefazerPedidoCarrinhoCheckout getCheckout(final NovoPedido novoPedido, final BigDecimal nuNota);

    /**
     * Both arguments are BigDecimal, so a swapped call compiles silently. Keep the order: the origin
     * first, then nuNota.
     */
    void saveNuNotaOrigem(BigDecimal nuNotaOrigem, BigDecimal nuNota);

    ConfiguracaoNovoPedido getConfiguracao(PortalUsuarioID portalUsuarioID);
}
