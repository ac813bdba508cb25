/*
 * Declares a factory contract: given the order context and the configuration entity, return one
 * location strategy whose concrete template subtype the implementation picks.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

public interface NovoPedidoProdutoLocal {

    <T extends NovoPedidoProdutoLocalTemplate> T getLocal(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity novoPedidoSkwEntity);
}
