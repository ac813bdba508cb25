/*
 * Strategy that always yields location zero, because it inherits buscaLocal from the template
 * without overriding it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

public class NovoPedidoProdutoLocalZero extends NovoPedidoProdutoLocalTemplate {

    public NovoPedidoProdutoLocalZero() {

    }

    public NovoPedidoProdutoLocalZero(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity novoPedidoSkwEntity) {
        super(contextoNovoPedido, novoPedidoSkwEntity);
    }
}
