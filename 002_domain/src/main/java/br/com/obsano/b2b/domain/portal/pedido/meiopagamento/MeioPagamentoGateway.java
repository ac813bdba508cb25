/*
 * Declares the lookups of payment options for a new order. getCondicoesPagamento returns the table
 * id together with the standard and online options, while getMeiosPagamentoPadrao and
 * getMeioPagamentoOnline fetch each part on its own from the same order, order context and table
 * context. getPreferenciaMeioPagamento needs only the order and returns a String.
 */
package br.com.obsano.b2b.domain.portal.pedido.meiopagamento;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnline;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;

import java.util.List;

public interface MeioPagamentoGateway {

    CondicoesPagamento getCondicoesPagamento(NovoPedido pedido, NovoPedidoContexto contexto, TabelaContexto tabelaContexto);

    List<NovoPedidoTipoNegociacao> getMeiosPagamentoPadrao(NovoPedido pedido, NovoPedidoContexto contexto, TabelaContexto tabelaContexto);

    MeioPagamentoOnline getMeioPagamentoOnline(NovoPedido pedido, NovoPedidoPagamentoOnline pagamentoOnline, NovoPedidoContexto contexto, TabelaContexto tabelaContexto);

    String getPreferenciaMeioPagamento(NovoPedido pedido);
}
