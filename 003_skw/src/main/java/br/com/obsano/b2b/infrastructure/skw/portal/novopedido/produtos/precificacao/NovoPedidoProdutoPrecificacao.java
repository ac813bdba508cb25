/*
 * Chooses the pricing strategy for a new order from its context and configuration, returning it
 * typed as whichever NovoPedidoProdutoPrecoTemplate subtype the caller expects.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

public interface NovoPedidoProdutoPrecificacao {

    <T extends NovoPedidoProdutoPrecoTemplate> T getTipoPrecificacao(NovoPedidoContexto contextoNovoPedido,
            NovoPedidoSkwEntity configuracao);
}
